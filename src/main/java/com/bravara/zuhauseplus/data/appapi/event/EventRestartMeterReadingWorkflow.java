package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

/**
 * Event for restart a meterreading workflow
 */
@Keep
public class EventRestartMeterReadingWorkflow {
}
