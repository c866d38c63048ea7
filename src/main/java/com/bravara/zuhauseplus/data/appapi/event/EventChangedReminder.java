package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

/**
 * Event because reminder date was changed
 */
@Keep
public class EventChangedReminder {
}
