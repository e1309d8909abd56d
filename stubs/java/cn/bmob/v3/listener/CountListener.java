// Stands in for the Bmob cloud SDK's CountListener (cn.bmob.v3, served by no registry): gets the number of rows a query matched, on the main thread; e is null on success.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CountListener {
    public abstract void done(Integer count, BmobException e);
}
