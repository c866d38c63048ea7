package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

/**
 * Notification about a received Helpshift message
 */
@Keep
public class EventGotHelpshiftMessage {
}
