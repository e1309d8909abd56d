// Part of the stand-in for the Bmob cloud SDK (cn.bmob.v3, served by no registry), no SDK class: the local backend the
// stand-in's calls work against, in place of the cloud service. Each table is a JSON array of rows (gson) in
// <folder>/<application id>/<table>.json; the folder is the system property ledshow.cloud or, when unset, "bmob" in the app's
// files dir. The signed-in user is kept in the app's preferences ("bmob"). A call is done at once and its listener called
// on the main thread. SMS codes are logged and kept in table _SMS, mails in _Mail; tests read them through smsCode and mails.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class LocalStore {
    static final String USERS = "_User";
    static final String SMS = "_SMS";
    static final String MAIL = "_Mail";
    static final int NOT_FOUND = 101;
    static final int BAD_CODE = 207;
    static final int NOT_INITIALIZED = 9001;
    static final int STORE_ERROR = 9015;
    static final Gson GSON = new Gson();

    private static Context context;
    private static File dir;

    private LocalStore() {
    }

    interface Work<R> {
        R run() throws BmobException;
    }

    interface Result<R> {
        void done(R value, BmobException e);
    }

    static synchronized void init(Context appContext, String applicationId) {
        context = appContext.getApplicationContext();
        String folder = System.getProperty("ledshow.cloud");
        dir = new File(folder != null ? new File(folder) : new File(context.getFilesDir(), "bmob"), applicationId);
    }

    /** Does the work now and hands its result or error to the listener on the main thread. */
    static <R> void run(Work<R> work, Result<R> result) {
        R value = null;
        BmobException error = null;
        try {
            value = work.run();
        } catch (BmobException e) {
            error = e;
        }
        final R v = value;
        final BmobException err = error;
        new Handler(Looper.getMainLooper()).post(() -> result.done(v, err));
    }

    static String table(Class<?> type) {
        return BmobUser.class.isAssignableFrom(type) ? USERS : type.getSimpleName();
    }

    /** The type a listener was declared for (FindListener<BmobDataPack> gives BmobDataPack), or null. */
    static Class<?> typeArgument(Object listener) {
        Type type = listener.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    static synchronized List<JsonObject> rows(String table) throws BmobException {
        List<JsonObject> rows = new ArrayList<>();
        File file = file(table);
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                for (JsonElement row : JsonParser.parseReader(in).getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            } catch (IOException | RuntimeException e) {
                throw new BmobException(STORE_ERROR, "cannot read " + file + ": " + e);
            }
        }
        return rows;
    }

    private static synchronized void write(String table, List<JsonObject> rows) throws BmobException {
        File file = file(table);
        file.getParentFile().mkdirs();
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(array, out);
        } catch (IOException e) {
            throw new BmobException(STORE_ERROR, "cannot write " + file + ": " + e);
        }
    }

    private static File file(String table) throws BmobException {
        if (dir == null) {
            throw new BmobException(NOT_INITIALIZED, "Bmob.initialize was not called");
        }
        return new File(dir, table + ".json");
    }

    /** Adds a row; it gets its objectId and creation time. */
    static synchronized JsonObject insert(String table, JsonObject row) throws BmobException {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        row.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        row.addProperty("createdAt", now);
        row.addProperty("updatedAt", now);
        List<JsonObject> rows = rows(table);
        rows.add(row);
        write(table, rows);
        return row;
    }

    /** Writes a changed row back in place of the one with its objectId. */
    static synchronized void update(String table, JsonObject row) throws BmobException {
        row.addProperty("updatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        List<JsonObject> rows = rows(table);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get("objectId").equals(row.get("objectId"))) {
                rows.set(i, row);
            }
        }
        write(table, rows);
    }

    static synchronized void delete(String table, String objectId) throws BmobException {
        List<JsonObject> rows = rows(table);
        if (!rows.removeIf(row -> row.get("objectId").getAsString().equals(objectId))) {
            throw new BmobException(NOT_FOUND, "no row " + objectId + " in " + table);
        }
        write(table, rows);
    }

    /** The first row whose field (any of the keys) holds the value, or null. */
    static JsonObject find(String table, String value, String... keys) throws BmobException {
        for (JsonObject row : rows(table)) {
            for (String key : keys) {
                if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Sends (logs and keeps) a new six-digit code for the phone; returns the SMS id. */
    static synchronized Integer sendCode(String phone, String template) throws BmobException {
        if (phone == null || phone.isEmpty()) {
            throw new BmobException(BAD_CODE, "no phone number to send the code to");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", String.format(Locale.US, "%06d", new java.security.SecureRandom().nextInt(1000000)));
        sms.addProperty("template", template);
        sms.addProperty("smsId", rows(SMS).size() + 1);
        insert(SMS, sms);
        android.util.Log.i("BmobSMS", "code " + sms.get("code").getAsString() + " sent to " + phone);
        return sms.get("smsId").getAsInt();
    }

    /**
     * Uses up a code that was sent and not used yet: for the phone given, or for any phone when it
     * is null. Returns the phone it was sent to.
     */
    static synchronized String takeCode(String phone, String code) throws BmobException {
        for (JsonObject sms : rows(SMS)) {
            if (sms.get("code").getAsString().equals(code)
                    && (phone == null || sms.get("phone").getAsString().equals(phone))) {
                delete(SMS, sms.get("objectId").getAsString());
                return sms.get("phone").getAsString();
            }
        }
        throw new BmobException(BAD_CODE, "wrong SMS code");
    }

    static synchronized void recordMail(String to, String subject) throws BmobException {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        insert(MAIL, mail);
    }

    static synchronized <T> T currentUser(Class<T> type) {
        if (context == null) {
            return null;
        }
        String json = context.getSharedPreferences("bmob", Context.MODE_PRIVATE).getString("currentUser", null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    /** Signs the user of the row in (no password kept), or signs out for null. */
    static synchronized void setCurrentUser(JsonObject row) {
        String json = null;
        if (row != null) {
            JsonObject user = row.deepCopy();
            user.remove("password");
            json = user.toString();
        }
        context.getSharedPreferences("bmob", Context.MODE_PRIVATE).edit().putString("currentUser", json).commit();
    }

    /** The newest unused SMS code sent to the phone, or null. */
    public static String smsCode(String phone) throws BmobException {
        String code = null;
        for (JsonObject sms : rows(SMS)) {
            if (sms.get("phone").getAsString().equals(phone)) {
                code = sms.get("code").getAsString();
            }
        }
        return code;
    }

    /** The addresses mails were sent to, oldest first. */
    public static List<String> mails() throws BmobException {
        List<String> to = new ArrayList<>();
        for (JsonObject mail : rows(MAIL)) {
            to.add(mail.get("to").getAsString());
        }
        return to;
    }
}
