package com.ralmezo.ledapp.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared background pool (excute) or on the main thread (excuteMain,
 * excuteMainDelay). The pool is created by init() or, failing that, on first use.
 */
public class ThreadPoolUtil {
    private static ExecutorService sPool;

    public static synchronized void init() {
        if (sPool == null || sPool.isShutdown()) {
            sPool = Executors.newCachedThreadPool();
        }
    }

    public static void excute(Runnable runnable) {
        init();
        sPool.execute(runnable);
    }

    public static void excuteMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Runs on the main thread after delay milliseconds.
     */
    public static void excuteMainDelay(Runnable runnable, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }
}
