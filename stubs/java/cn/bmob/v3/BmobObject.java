// Stands in for the Bmob cloud SDK's BmobObject (cn.bmob.v3, served by no registry): a row of the table named after its class, saved to and deleted from the stand-in's local store (LocalStore).
package cn.bmob.v3;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonObject;

public class BmobObject {
    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    /** When the row was saved, "yyyy-MM-dd HH:mm:ss". */
    public String getCreatedAt() {
        return createdAt;
    }

    /** Adds this object as a new row; the listener gets its objectId. */
    public void save(SaveListener<String> listener) {
        LocalStore.run(() -> {
            JsonObject row = LocalStore.insert(LocalStore.table(getClass()), LocalStore.GSON.toJsonTree(this).getAsJsonObject());
            objectId = row.get("objectId").getAsString();
            createdAt = row.get("createdAt").getAsString();
            updatedAt = row.get("updatedAt").getAsString();
            return objectId;
        }, listener::done);
    }

    /** Deletes the row with the objectId from this class's table. */
    public void delete(String objectId, UpdateListener listener) {
        LocalStore.run(() -> {
            LocalStore.delete(LocalStore.table(getClass()), objectId);
            return null;
        }, (v, e) -> listener.done(e));
    }
}
