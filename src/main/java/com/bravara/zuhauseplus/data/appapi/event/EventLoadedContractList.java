package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

/**
 * Class for eventbus to notify that contractlist loaded successful
 */
@Keep
public class EventLoadedContractList {
}
