// Stands in for the Bmob cloud SDK's LogInListener (cn.bmob.v3, served by no registry): gets the user a sign-in gave, on the main thread; e is null on success.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class LogInListener<T> {
    public abstract void done(T user, BmobException e);
}
