// Stands in for the Bmob cloud SDK's SaveListener (cn.bmob.v3, served by no registry): gets the result of a save or sign-up, on the main thread; e is null on success.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {
    public abstract void done(T result, BmobException e);
}
