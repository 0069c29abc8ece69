/*
 * Carries one int status over the event bus, fixed at construction.
 */
package com.belnoro.hongmao.eventbus;

public class FuliEvent {
    private final int status;

    public FuliEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
