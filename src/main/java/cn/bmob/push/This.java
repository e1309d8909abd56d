/*
 * Keeps one process-wide instance that starts and binds PushService, hands the service a callback
 * object, and passes each Bundle that callback receives to registered java.util.Observer instances
 * as a String. Code(Context) must run first so the context is set. V() then starts and binds, the
 * ServiceConnection stores the binder wrapper on connect, and I() stops, unbinds and clears that
 * state.
 */
package cn.bmob.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import c.project;

import cn.bmob.push.lib.service.PushService;
import cn.bmob.push.lib.service.been;
import cn.bmob.push.lib.service.discontinued;

import java.util.Observable;
import java.util.Observer;

public final class This {

    /**
     * The singleton is written only under the lock on B; volatile lets a thread reading it outside
     * the lock see a fully built object.
     */
    private static volatile This         Z              = null;
    private static           Object      B              = new Object();
    /**
     * 注意Service服务IPC编程
     */
    private                  been        V              = null;
    private                  Notifier    I              = new Notifier();
    private                  Context     mContext       = null;
    private                  ServiceConnection         C;
    private                  discontinued              S;
    private volatile         boolean                   mBound         = false;
    final class Notifier extends Observable {

        /**
         * setChanged is needed because Observable.notifyObservers does nothing unless the changed
         * flag is set, and it clears the flag after each call.
         */
        public void Code(Object data) {
            setChanged();
            notifyObservers(data);
        }
    }

    /**
     * Returns null until Code(Context) has created the instance.
     */
    public static This Code() {

        return Z;
    }

    public static This Code(Context context) {
        if (Z == null) {
            synchronized (B) {
                if (Z == null) {
                    Z = new This();
                }
                // Only the call that finds no instance sets the context; later calls with another
                // context leave the stored one unchanged. Storing the application context avoids
                // holding an Activity.
                Z.mContext = context.getApplicationContext();
            }
        }

        return Z;
    }

    public This() {
        C = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
                project.Code("PushSDK","onServiceDisconnected");
                try {
                    V.V(null, S);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing V stops use of the dead binder; a later I() still unbinds.
                V = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                project.Code("PushSDK","onServiceConnected");
                // The wrapper is kept so that I() and onServiceDisconnected can pass S back
                // through it.
                V = been.This.Code(service);
                try {
                    V.Code(null, S);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        S = new discontinued.This() {
            @Override
            public void Code(Bundle data) throws RemoteException {
                try {
                    // If the Bundle has no "data" entry, bytes is null and new String throws; the
                    // catch then calls V() to start and bind again. The bytes are decoded with the
                    // platform default charset.
                    byte[] bytes = data.getByteArray("data");
                    if (cn.bmob.push.This.this.I != null) {
                        cn.bmob.push.This.this.I.Code(new String(bytes));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cn.bmob.push.This.this.V();
                }
            }
        };
    }

    /**
     * 开启并绑定服务
     */
    public boolean V() {
        boolean Code = false;
        try {
            Intent intent = new Intent();
            intent.setAction(PushService.class.getName());
            // From API 20 on, the package is set so the intent names this app's service
            // explicitly; from API 26 on, startForegroundService is used instead of startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                project.C(mContext.getPackageName());
                intent.setPackage(mContext.getPackageName());
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    mContext.startForegroundService(intent);
                } else {
                    mContext.startService(intent);
                }
                Code = mContext.bindService(intent, C, Context.BIND_AUTO_CREATE);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    mContext.startForegroundService(intent);
                } else {
                    mContext.startService(intent);
                }
                Code = mContext.bindService(intent, C, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            project.C(e.getMessage());
        }
        // mBound turns true only when bindService reports success; any exception, such as a null
        // mContext before Code(Context), leaves it false and returns false.
        if (Code) {
            mBound = true;
        }

        return Code;

    }

    /**
     * 停止并解绑service
     */
    public void I() {

        try {
            // Acts only while bound or connected, so repeated calls do nothing.
            if (V != null || mBound) {
                Intent intent = new Intent(PushService.class.getName());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    intent.setPackage(mContext.getPackageName());
                }
                mContext.stopService(intent);
                if (V != null) {
                    try {
                        V.V(null, S);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // State is cleared before unbindService so that, if unbinding throws, the instance
                // still reads as unbound.
                mBound = false;
                V = null;
                mContext.unbindService(C);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置接收服务端信息的观察者
     */
    public void Code(Observer observer) {
        // Null is ignored, and Observable.addObserver skips an observer that is already
        // registered.
        if (observer != null) {
            I.addObserver(observer);
        }
    }
}
