/*
 * Holds one final long interval, fixed once at construction and never changed.
 */
package com.belnoro.hongmao.filesearcher.util;

public class IntervalTimer {
    private final long interval;
    public IntervalTimer(long interval)
    {
        this.interval = interval;
    }

}
