/*
 * Every method takes the queue's own lock, so put and quit can wake threads waiting on it through
 * notifyAll; mQuiting is volatile, so it can be read without the lock.
 */
package com.belnoro.hongmao.read.dialog;

import java.util.LinkedList;

/**
 * The queue that ProgressTaskManager's worker drains: put wakes the worker, next gives null when
 * empty, quit stops it.
 */
public class ProgressTaskQueue {
    public volatile boolean mQuiting;
    private final LinkedList<ProgressTask> tasks = new LinkedList<>();

    public synchronized void put(ProgressTask task) {
        tasks.add(task);
        notifyAll();
    }

    public synchronized ProgressTask next() {
        return tasks.poll();
    }

    public synchronized boolean isEmpty() {
        return tasks.isEmpty();
    }

    public synchronized void clear() {
        tasks.clear();
    }

    public synchronized void quit() {
        mQuiting = true;
        notifyAll();
    }
}
