package com.belnoro.hongmao.read.dialog;

import android.os.Looper;

public class ProgressTaskManager {
    private static ProgressTaskManager mTaskManager;
    private ProgressTaskQueue mTaskQueue = null;

    public ProgressTaskManager(){
        mTaskQueue = new ProgressTaskQueue();
        // Each new manager starts its own worker thread.
        CountDownThread countDownThread=new CountDownThread();
        countDownThread.start();
    }

    class CountDownThread extends Thread{
        public void run(){
            // Gives the worker a looper so tasks on it can create Handlers.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            try{
                while (!mTaskQueue.mQuiting) {
                    ProgressTask task = mTaskQueue.next();
                    if (task == null) {
                        synchronized (mTaskQueue) {
                            try {
                                // Blocks until something notifies mTaskQueue; waking only restarts
                                // the loop. A task put or a quit since next() was asked is not
                                // waited for, as its notify has passed.
                                if (mTaskQueue.isEmpty() && !mTaskQueue.mQuiting) {
                                    mTaskQueue.wait();
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Tasks run on this worker, one at a time.
                        task.run();
                    }
                }
                // queue is quitting: drop any remaining tasks
                mTaskQueue.clear();
                // A null queue also keeps the finally block from starting another worker.
                mTaskQueue = null;
            }catch (Exception ex){
                ex.printStackTrace();
            }finally {
                // restart the worker if it stopped before the queue was quit
                if(mTaskQueue!=null&&!mTaskQueue.mQuiting){
                    new CountDownThread().start();
                }
            }
        }
    }

    /**
     * Returns the shared task manager, creating it if needed.
     */
    public static ProgressTaskManager getInstance(){
        if(mTaskManager == null){
            mTaskManager = new ProgressTaskManager();
        }
        return mTaskManager;
    }

    /**
     * Adds a task to the queue.
     */
    public void addQueueTask(ProgressTask r){
        mTaskQueue.put(r);
    }

    /**
     * Quits the queue and releases the shared instance.
     */
    public void onDestroy(){
        if(mTaskQueue != null) {
            mTaskQueue.quit();
        }
        // A later getInstance builds a new manager with its own queue and thread.
        mTaskManager = null;
    }
}
