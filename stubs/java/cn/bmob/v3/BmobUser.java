// Stands in for the Bmob cloud SDK's BmobUser (cn.bmob.v3, served by no registry): users of the stand-in's local store (table _User): sign-up and sign-in by SMS code or password, the signed-in user, password reset by SMS code or mail (the mail is recorded, see LocalStore).
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonObject;

public class BmobUser extends BmobObject {
    private String username;
    private String password;
    private String email;
    private String mobilePhoneNumber;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    /** The signed-in user, or null. */
    public static <T> T getCurrentUser(Class<T> type) {
        return LocalStore.currentUser(type);
    }

    public static void logOut() {
        LocalStore.setCurrentUser(null);
    }

    /** Signs in the user whose username, email or mobile number is the account, if the password matches. */
    public static <T> void loginByAccount(String account, String password, LogInListener<T> listener) {
        LocalStore.run(() -> {
            JsonObject user = LocalStore.find(LocalStore.USERS, account, "username", "email", "mobilePhoneNumber");
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(password)) {
                throw new BmobException(LocalStore.NOT_FOUND, "username or password incorrect");
            }
            return signIn(user, listener);
        }, listener::done);
    }

    /** Signs in the user with the mobile number, with the SMS code last sent to it. */
    public static <T> void loginBySMSCode(String phone, String code, LogInListener<T> listener) {
        LocalStore.run(() -> {
            JsonObject user = LocalStore.find(LocalStore.USERS, phone, "mobilePhoneNumber");
            if (user == null) {
                throw new BmobException(LocalStore.NOT_FOUND, "no user with mobile number " + phone);
            }
            LocalStore.takeCode(phone, code);
            return signIn(user, listener);
        }, listener::done);
    }

    /**
     * With the SMS code sent to this user's mobile number: signs up this user (username, password,
     * mobile number) or, when one with that number exists, signs that one in.
     */
    public <T> void signOrLogin(String smsCode, SaveListener<T> listener) {
        LocalStore.run(() -> {
            LocalStore.takeCode(mobilePhoneNumber, smsCode);
            JsonObject user = LocalStore.find(LocalStore.USERS, mobilePhoneNumber, "mobilePhoneNumber");
            if (user == null) {
                user = LocalStore.insert(LocalStore.USERS, LocalStore.GSON.toJsonTree(this).getAsJsonObject());
            }
            return signIn(user, listener);
        }, listener::done);
    }

    /** Sets a new password for the user whose mobile number the SMS code was sent to. */
    public static void resetPasswordBySMSCode(String smsCode, String newPassword, UpdateListener listener) {
        LocalStore.run(() -> {
            String phone = LocalStore.takeCode(null, smsCode);
            JsonObject user = LocalStore.find(LocalStore.USERS, phone, "mobilePhoneNumber");
            if (user == null) {
                throw new BmobException(LocalStore.NOT_FOUND, "no user with mobile number " + phone);
            }
            user.addProperty("password", newPassword);
            LocalStore.update(LocalStore.USERS, user);
            return null;
        }, (v, e) -> listener.done(e));
    }

    /** Sends (records) a password reset mail to the user with that mail address as email or username. */
    public static void resetPasswordByEmail(String email, UpdateListener listener) {
        LocalStore.run(() -> {
            if (LocalStore.find(LocalStore.USERS, email, "email", "username") == null) {
                throw new BmobException(LocalStore.NOT_FOUND, "no user with email " + email);
            }
            LocalStore.recordMail(email, "Password reset");
            return null;
        }, (v, e) -> listener.done(e));
    }

    /** Makes the row the signed-in user and returns it as the listener's type (BmobUser if it names none). */
    @SuppressWarnings("unchecked")
    private static <T> T signIn(JsonObject user, Object listener) {
        LocalStore.setCurrentUser(user);
        Class<?> type = LocalStore.typeArgument(listener);
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return (T) LocalStore.GSON.fromJson(copy, type != null ? type : BmobUser.class);
    }
}
