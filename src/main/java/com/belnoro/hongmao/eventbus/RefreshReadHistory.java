/*
 * Carries a refresh flag; ReadHistoryBookFragment reloads on this event whatever the flag holds.
 */
package com.belnoro.hongmao.eventbus;

public class RefreshReadHistory {
    public boolean refresh;

    public RefreshReadHistory(boolean refresh) {
        this.refresh = refresh;
    }
}
