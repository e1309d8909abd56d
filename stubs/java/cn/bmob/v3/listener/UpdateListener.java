// Stands in for the Bmob cloud SDK's UpdateListener (cn.bmob.v3, served by no registry): told on the main thread whether a change (delete, password reset) was done; e is null on success.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {
    public abstract void done(BmobException e);
}
