// Stands in for the Bmob cloud SDK's FindListener (cn.bmob.v3, served by no registry): gets the rows a query found, on the main thread; e is null on success.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public abstract class FindListener<T> {
    public abstract void done(List<T> list, BmobException e);
}
