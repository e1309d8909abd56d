/*
 * Keeps one process-wide LimitQueue of Integer values, constructed with 6, behind a lazily created
 * singleton; setsLimitQueue replaces the queue that later getsLimitQueue callers receive.
 */
package com.ralmezo.ledapp.util;

public class RecentUsedQueue {
    private static RecentUsedQueue instance;
    private LimitQueue<Integer> sLimitQueue = new LimitQueue<>(6);

    public static RecentUsedQueue getRecentUsedColor() {
        if (instance == null) {
            synchronized (RecentUsedQueue.class) {
                // Repeating the null test inside the lock means racing threads create only one
                // instance.
                if (instance == null) {
                    instance = new RecentUsedQueue();
                }
            }
        }
        return instance;
    }

    public LimitQueue<Integer> getsLimitQueue() {
        return sLimitQueue;
    }

    public void setsLimitQueue(LimitQueue<Integer> limitQueue) {
        this.sLimitQueue = limitQueue;
    }
}
