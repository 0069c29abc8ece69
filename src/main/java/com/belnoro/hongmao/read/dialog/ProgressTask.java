/*
 * Runnable whose final run forwards to doRun, which subclasses implement.
 */
package com.belnoro.hongmao.read.dialog;

public abstract class ProgressTask implements Runnable {

    @Override
    public final void run() {
        doRun();
    }

    public abstract void doRun();
}
