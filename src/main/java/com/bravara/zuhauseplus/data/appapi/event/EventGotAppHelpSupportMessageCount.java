/*
 * Serializable notification carrying the help support message count to show; the count is fixed
 * when the event is built because there is no setter.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Notification about changed Messagecount to show
 */
@Keep
public class EventGotAppHelpSupportMessageCount implements Serializable {
    private static final long serialVersionUID = 7618861863082917497L;

    /**
     * The count is stored as given, with no range check, so zero or negative values pass through
     * unchanged.
     */
    private int messageCount;

    public EventGotAppHelpSupportMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
