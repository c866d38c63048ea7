package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Notifies that new contracts were added
 */
@Keep
public class EventContractsAdded implements Serializable {
    /**
     * Pinned serialization id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 6970493482334540719L;

    /**
     * number of contracts before the change
     */
    private int oldContractCount;

    /**
     * current number of contracts
     */
    private int currentContractCount;

    /**
     * Both counts are stored unchecked; receivers derive the added number themselves, e.g. 5 - 3 =
     * 2.
     */
    public EventContractsAdded(int oldContractCount, int currentContractCount) {
        this.oldContractCount = oldContractCount;
        this.currentContractCount = currentContractCount;
    }

    public int getCurrentContractCount() {
        return currentContractCount;
    }

    public int getOldContractCount() {
        return oldContractCount;
    }
}
