package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

/**
 * Invokes a forced save action of the meter reading
 */
@Keep
public class EventForceSaveMeterReading {
}
