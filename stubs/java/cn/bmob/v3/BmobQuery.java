// Stands in for the Bmob cloud SDK's BmobQuery (cn.bmob.v3, served by no registry): finds or counts the rows of a table of the stand-in's local store (LocalStore) by equal fields, in the order asked, up to a limit.
package cn.bmob.v3;

import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {
    private final Map<String, JsonElement> equal = new LinkedHashMap<>();
    private String order;
    private int limit = -1;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        equal.put(key, LocalStore.GSON.toJsonTree(value));
        return this;
    }

    /** Keys separated by commas, each ascending or, with a leading '-', descending ("-createdAt"). */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The matching rows of the table of the listener's type. */
    @SuppressWarnings("unchecked")
    public void findObjects(FindListener<T> listener) {
        Class<T> type = (Class<T>) LocalStore.typeArgument(listener);
        LocalStore.run(() -> {
            List<T> found = new ArrayList<>();
            for (JsonObject row : sorted(match(LocalStore.table(type)))) {
                if (found.size() == limit) {
                    break;
                }
                found.add(LocalStore.GSON.fromJson(row, type));
            }
            return found;
        }, listener::done);
    }

    public void count(Class<T> type, CountListener listener) {
        LocalStore.run(() -> match(LocalStore.table(type)).size(), listener::done);
    }

    private List<JsonObject> match(String table) throws cn.bmob.v3.exception.BmobException {
        List<JsonObject> rows = LocalStore.rows(table);
        rows.removeIf(row -> {
            for (Map.Entry<String, JsonElement> e : equal.entrySet()) {
                if (!e.getValue().equals(row.get(e.getKey()))) {
                    return true;
                }
            }
            return false;
        });
        return rows;
    }

    /** Rows in the order asked; rows equal in it stay in the order saved (reversed when the first key descends). */
    private List<JsonObject> sorted(List<JsonObject> rows) {
        if (order == null) {
            return rows;
        }
        List<Integer> index = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            index.add(i);
        }
        Comparator<Integer> by = null;
        boolean firstDescends = false;
        for (String key : order.split(",")) {
            key = key.trim();
            boolean descends = key.startsWith("-");
            String name = descends || key.startsWith("+") ? key.substring(1) : key;
            Comparator<Integer> c = (a, b) -> compare(rows.get(a).get(name), rows.get(b).get(name));
            if (descends) {
                c = c.reversed();
            }
            if (by == null) {
                by = c;
                firstDescends = descends;
            } else {
                by = by.thenComparing(c);
            }
        }
        by = by.thenComparing(firstDescends ? Comparator.<Integer>reverseOrder() : Comparator.<Integer>naturalOrder());
        index.sort(by);
        List<JsonObject> result = new ArrayList<>();
        for (int i : index) {
            result.add(rows.get(i));
        }
        return result;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        if (aNull || bNull) {
            return Boolean.compare(!aNull, !bNull);
        }
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }
}
