// Stands in for the Bmob cloud SDK's QueryListener (cn.bmob.v3, served by no registry): gets the result of a request, on the main thread; e is null on success.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T result, BmobException e);
}
