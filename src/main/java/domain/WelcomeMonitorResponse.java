/*
 * Read-only accessors for one contract's welcome monitor: the state and texts to show, the
 * delivery start and installment, the missing-data flags beside the values already known, and
 * flags for the kind of contract.
 */
package domain;

import app.contract3.ContractType;
import app.contract3.MonitorStatus;

import java.time.LocalDateTime;

/**
 * A contract's welcome monitor status as the older model holds it (implemented by
 * com.bravara.zuhauseplus.model.contract.DalmeZoStatusImpl): process state, status texts,
 * delivery start, missing data and the product.
 */
public interface WelcomeMonitorResponse {
    String getProcessState();

    String getContractNumber();

    ContractType getContractType();

    MonitorStatus getStatus();

    String getStatusTitle();

    String getStatusText();

    String getStatusDescription();

    String getNotificationTitle();

    String getNotificationBody();

    LocalDateTime getStartDate();

    /**
     * Unlike the other numbers here, this returns a boxed Double, so callers must allow for null.
     */
    Double getInstallmentValue();

    String getButtonUrl();

    String getButtonText();

    String getPlusProductTitle();

    String getPlusProductDescription();

    String getOrderId();

    /**
     * Each isMissing flag has a matching value getter: meter number, provider name and id,
     * customer id, and malo id.
     */
    boolean isMissingMeterNumber();

    boolean isMissingPreviousProvider();

    boolean isMissingCustomerId();

    String getProductName();

    int getDaysUntilDelivery();

    String getScreenTitle();

    String getMeterNumber();

    String getProviderName();

    String getProviderId();

    String getCustomerId();

    String getMaloId();

    boolean isMissingMaloId();

    boolean isGasContract();

    boolean isPowerContract();

    boolean isYelloCustomer();
}
