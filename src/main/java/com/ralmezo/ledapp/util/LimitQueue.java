package com.ralmezo.ledapp.util;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A FIFO queue that holds at most limit elements: offering to a full queue drops the oldest one,
 * so a limit of 6 keeps the six most recent values, oldest first.
 */
public class LimitQueue<E> extends AbstractQueue<E> {
    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean offer(E e) {
        if (limit <= 0) {
            return false;
        }
        while (queue.size() >= limit) {
            queue.poll();
        }
        return queue.offer(e);
    }

    @Override
    public E poll() {
        return queue.poll();
    }

    @Override
    public E peek() {
        return queue.peek();
    }

    @Override
    public Iterator<E> iterator() {
        return queue.iterator();
    }

    @Override
    public int size() {
        return queue.size();
    }
}
