package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

/**
 * Blank class to notify that contract has been affiliated with current account
 */
@Keep
public class EventContractSet {
}
