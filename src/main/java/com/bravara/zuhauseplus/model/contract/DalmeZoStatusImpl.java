/*
 * Holds one immutable-by-default snapshot of a contract's monitor status and exposes it through
 * the WelcomeMonitorResponse getters, with only the malo id and its missing flag changeable
 * afterwards. Instances are built either from the all-field constructor or rebuilt from an Android
 * Parcel, and writeToParcel plus the Parcel constructor must read and write exactly the same
 * sequence of values. Contract type is carried by enum name and monitor status by enum ordinal, so
 * both must be non-null before parceling. Equality, hashing and toString cover all 28 fields.
 */
package com.bravara.zuhauseplus.model.contract;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.contract3.ContractType;
import domain.WelcomeMonitorResponse;
import app.contract3.MonitorStatus;

import java.time.LocalDateTime;

import java.util.Objects;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so reflective
 * or framework lookups such as the CREATOR field still resolve.
 */
@Keep
public class DalmeZoStatusImpl implements WelcomeMonitorResponse, Parcelable
{
    //region === Fields ===

    private String         processState;
    private String         contractNumber;
    private ContractType   contractType;
    private MonitorStatus  status;
    private String         statusTitle;
    private String         statusText;
    private String         statusDescription;
    private String         notificationTitle;
    private String         notificationBody;
    private LocalDateTime  deliveryStartDate;
    /**
     * Boxed so that an absent installment can be represented as null; the parcel format writes a
     * presence byte before the value for this reason.
     */
    private Double         installmentValue;
    private String         buttonUrl;
    private String         buttonText;
    private String         plusProductTitle;
    private String         plusProductDescription;
    private String         orderId;
    /**
     * The three isMissing flags and missingMaloId are plain booleans, so a default-constructed
     * instance reports nothing missing.
     */
    private boolean        isMissingMeterNumber;
    private boolean        isMissingPreviousProvider;
    private boolean        isMissingCustomerId;
    private String         productName;
    /**
     * Primitive, so it defaults to 0 and cannot express an unknown value.
     */
    private int            daysUntilDelivery;
    private String         screenTitle;
    private String         meterNumber;
    private String         providerName;
    private String         providerId;
    private String         customerId;
    private String         maloId;
    private boolean        missingMaloId;

    //endregion

    public DalmeZoStatusImpl()
    {
        // Leaves every field at its Java default: references null, booleans false,
        // daysUntilDelivery 0; such an instance cannot be parceled because contractType and status
        // are null.
        super();
    }

    /**
     * Stores each argument as given with no validation or copying, so nulls pass straight into the
     * fields and later into equals, hashCode and the parcel writer.
     */
    public DalmeZoStatusImpl(String processState, String contractNumber, ContractType contractType, MonitorStatus status, String statusTitle, String statusText, String statusDescription, String notificationTitle, String notificationBody,
                                    LocalDateTime deliveryStartDate, Double installmentValue, String buttonUrl, String buttonText, String plusProductTitle, String plusProductDescription,
                                    String orderId, boolean isMissingMeterNumber, boolean isMissingPreviousProvider, boolean isMissingCustomerId, String productName, int daysUntilDelivery, String screenTitle, String meterNumber,
                                    String providerName, String providerId, String customerId, String maloId, boolean missingMaloId)
    {
        this.processState = processState;
        this.contractNumber = contractNumber;
        this.contractType = contractType;
        this.status = status;
        this.statusTitle = statusTitle;
        this.statusText = statusText;
        this.statusDescription = statusDescription;
        this.notificationTitle = notificationTitle;
        this.notificationBody = notificationBody;
        this.deliveryStartDate = deliveryStartDate;
        this.installmentValue = installmentValue;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.plusProductTitle = plusProductTitle;
        this.plusProductDescription = plusProductDescription;
        this.orderId = orderId;
        this.isMissingMeterNumber = isMissingMeterNumber;
        this.isMissingPreviousProvider = isMissingPreviousProvider;
        this.isMissingCustomerId = isMissingCustomerId;
        this.productName = productName;
        this.daysUntilDelivery = daysUntilDelivery;
        this.screenTitle = screenTitle;
        this.meterNumber = meterNumber;
        this.providerName = providerName;
        this.providerId = providerId;
        this.customerId = customerId;
        this.maloId = maloId;
        this.missingMaloId = missingMaloId;
    }

    /*-- WelcomeMonitorResponse implementation --*/
    //region === Interface WelcomeMonitorResponse ===

    @Override
    public String getProcessState()
    {
        return processState;
    }

    @Override
    public String getContractNumber()
    {
        return contractNumber;
    }

    @Override
    public ContractType getContractType()
    {
        return contractType;
    }

    @Override
    public MonitorStatus getStatus()
    {
        return status;
    }

    @Override
    public String getStatusTitle()
    {
        return statusTitle;
    }

    @Override
    public String getStatusText()
    {
        return statusText;
    }

    @Override
    public String getStatusDescription()
    {
        return statusDescription;
    }

    @Override
    public String getNotificationTitle()
    {
        return notificationTitle;
    }

    @Override
    public String getNotificationBody()
    {
        return notificationBody;
    }

    /**
     * Exposes the field deliveryStartDate under the interface's getStartDate name.
     */
    @Override
    public LocalDateTime getStartDate()
    {
        return deliveryStartDate;
    }

    @Override
    public Double getInstallmentValue()
    {
        return installmentValue;
    }

    @Override
    public String getButtonUrl()
    {
        return buttonUrl;
    }

    @Override
    public String getButtonText()
    {
        return buttonText;
    }

    @Override
    public String getPlusProductTitle()
    {
        return plusProductTitle;
    }

    @Override
    public String getPlusProductDescription()
    {
        return plusProductDescription;
    }

    @Override
    public String getOrderId()
    {
        return orderId;
    }

    @Override
    public boolean isMissingMeterNumber()
    {
        return isMissingMeterNumber;
    }

    @Override
    public boolean isMissingPreviousProvider()
    {
        return isMissingPreviousProvider;
    }

    @Override
    public boolean isMissingCustomerId()
    {
        return isMissingCustomerId;
    }

    @Override
    public String getProductName()
    {
        return productName;
    }

    /**
     * Returns the stored count unchanged; nothing here derives it from deliveryStartDate.
     */
    @Override
    public int getDaysUntilDelivery() { return daysUntilDelivery; }

    @Override
    public String getScreenTitle()
    {
        return screenTitle;
    }

    @Override
    public String getMeterNumber()
    {
        return meterNumber;
    }

    @Override
    public String getProviderName()
    {
        return providerName;
    }

    @Override
    public String getProviderId()
    {
        return providerId;
    }

    @Override
    public String getCustomerId()
    {
        return customerId;
    }

    @Override
    public String getMaloId()
    {
        return maloId;
    }

    @Override
    public boolean isMissingMaloId()
    {
        return missingMaloId;
    }

    /**
     * Compares by identity against the enum constant, so a null contractType yields false rather
     * than throwing.
     */
    @Override
    public boolean isGasContract()
    {
        return contractType == ContractType.GAS;
    }

    /**
     * Like isGasContract, false for null and for any other contract type, so both checks can be
     * false at once.
     */
    @Override
    public boolean isPowerContract()
    {
        return contractType == ContractType.ELECTRICITY;
    }

    /**
     * Returns true for every instance regardless of field values.
     */
    @Override
    public boolean isYelloCustomer()
    {
        return true;
    }

    //endregion

    /*-- Setter --*/
    //region === Setter ===

    public void setMissingMaloId(boolean missingMaloId)
    {
        // Because missingMaloId takes part in equals and hashCode, changing it alters the
        // instance's hash; update it before putting the object into a hash-based collection.
        this.missingMaloId = missingMaloId;
    }

    /**
     * Also feeds equals and hashCode, and is the only string field that can change after
     * construction.
     */
    public void setMaloId(String maloId)
    {
        this.maloId = maloId;
    }

    //endregion

    /*-- Parcelable --*/
    //region === Interface Parcelable ===

    public static final Creator<DalmeZoStatusImpl> CREATOR = new Creator<DalmeZoStatusImpl>()
    {
        // The Android framework calls this to rebuild an instance on the receiving side; it
        // delegates to the Parcel constructor, which consumes values in writeToParcel's order.
        @Override
        public DalmeZoStatusImpl createFromParcel(final Parcel in)
        {
            return new DalmeZoStatusImpl(in);
        }

        @Override
        public DalmeZoStatusImpl[] newArray(final int size)
        {
            return new DalmeZoStatusImpl[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel wrote them, which differs from the declaration
     * order: deliveryStartDate, installmentValue and status come near the end. Moving or inserting
     * a read on one side without the other shifts every following value.
     */
    public DalmeZoStatusImpl(Parcel in)
    {
        this.processState = in.readString();
        this.contractNumber = in.readString();
        // The enum was written by name, so valueOf restores it; a name with no matching constant
        // throws IllegalArgumentException.
        this.contractType = ContractType.valueOf(in.readString());
        this.statusTitle = in.readString();
        this.statusText = in.readString();
        this.statusDescription = in.readString();
        this.notificationTitle = in.readString();
        this.notificationBody = in.readString();
        this.buttonUrl = in.readString();
        this.buttonText = in.readString();
        this.plusProductTitle = in.readString();
        this.plusProductDescription = in.readString();
        this.orderId = in.readString();
        // Each boolean travels as one byte; any non-zero byte reads as true, matching the 1 or 0
        // written.
        this.isMissingMeterNumber = in.readByte() != 0;
        this.isMissingPreviousProvider = in.readByte() != 0;
        this.isMissingCustomerId = in.readByte() != 0;
        this.productName = in.readString();
        this.daysUntilDelivery = in.readInt();
        this.screenTitle = in.readString();
        this.meterNumber = in.readString();
        this.providerName = in.readString();
        this.providerId = in.readString();
        this.customerId = in.readString();
        // LocalDateTime goes through Java serialization, so a null start date round-trips as null.
        this.deliveryStartDate = (LocalDateTime) in.readSerializable();
        // A leading byte tells whether a double follows: for example bytes 1 then 12.5 restore
        // 12.5, while a single 0 byte restores null and no double is read.
        if (in.readByte() != 0)
        {
            this.installmentValue = in.readDouble();
        }
        else
        {
            this.installmentValue = null;
        }
        // Status was written as its ordinal, so the index maps back into the current constant
        // order; reordering or removing MonitorStatus constants changes which status an index
        // means.
        this.status = MonitorStatus.values()[in.readInt()];
        this.maloId = in.readString();
        this.missingMaloId = in.readByte() != 0;
    }

    /**
     * Zero signals that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order here is the wire format the Parcel constructor depends on; keep both methods
        // in step when adding a field.
        dest.writeString(processState);
        dest.writeString(contractNumber);
        // Requires a non-null contractType, since name() is called on it directly.
        dest.writeString(contractType.name());
        dest.writeString(statusTitle);
        dest.writeString(statusText);
        dest.writeString(statusDescription);
        dest.writeString(notificationTitle);
        dest.writeString(notificationBody);
        dest.writeString(buttonUrl);
        dest.writeString(buttonText);
        dest.writeString(plusProductTitle);
        dest.writeString(plusProductDescription);
        dest.writeString(orderId);
        // Booleans are encoded as 1 for true and 0 for false.
        dest.writeByte((byte) (isMissingMeterNumber ? 1 : 0));
        dest.writeByte((byte) (isMissingPreviousProvider ? 1 : 0));
        dest.writeByte((byte) (isMissingCustomerId ? 1 : 0));
        dest.writeString(productName);
        dest.writeInt(daysUntilDelivery);
        dest.writeString(screenTitle);
        dest.writeString(meterNumber);
        dest.writeString(providerName);
        dest.writeString(providerId);
        dest.writeString(customerId);
        // Serializable handles a null date, unlike the enum fields above.
        dest.writeSerializable(deliveryStartDate);
        // Writes the presence marker first so the reader knows whether to consume a double; a null
        // installment costs only the 0 byte.
        if (installmentValue != null)
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(installmentValue);
        }
        else
        {
            dest.writeByte((byte) 0);
        }
        // Requires non-null status; the ordinal ties the stored value to the enum's declaration
        // order.
        dest.writeInt(status.ordinal());
        dest.writeString(maloId);
        dest.writeByte((byte) (missingMaloId ? 1 : 0));
    }

    //endregion

    @Override
    public boolean equals(final Object o)
    {
        // Identity short-circuit avoids comparing all 28 fields when the same instance is passed.
        if (this == o)
        {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a DalmeZoStatusImpl
        // even with identical field values.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        // Primitives are compared first with ==, then references through Objects.equals so null
        // fields equal null fields; enums and the boxed Double use their own equals.
        final DalmeZoStatusImpl that = (DalmeZoStatusImpl) o;
        return isMissingMeterNumber == that.isMissingMeterNumber &&
               isMissingPreviousProvider == that.isMissingPreviousProvider &&
               isMissingCustomerId == that.isMissingCustomerId &&
               daysUntilDelivery == that.daysUntilDelivery &&
               Objects.equals(processState, that.processState) &&
               Objects.equals(contractNumber, that.contractNumber) &&
               Objects.equals(contractType, that.contractType) &&
               status == that.status &&
               Objects.equals(statusTitle, that.statusTitle) &&
               Objects.equals(statusText, that.statusText) &&
               Objects.equals(statusDescription, that.statusDescription) &&
               Objects.equals(notificationTitle, that.notificationTitle) &&
               Objects.equals(notificationBody, that.notificationBody) &&
               Objects.equals(deliveryStartDate, that.deliveryStartDate) &&
               Objects.equals(installmentValue, that.installmentValue) &&
               Objects.equals(buttonUrl, that.buttonUrl) &&
               Objects.equals(buttonText, that.buttonText) &&
               Objects.equals(plusProductTitle, that.plusProductTitle) &&
               Objects.equals(plusProductDescription, that.plusProductDescription) &&
               Objects.equals(orderId, that.orderId) &&
               Objects.equals(productName, that.productName) &&
               Objects.equals(screenTitle, that.screenTitle) &&
               Objects.equals(meterNumber, that.meterNumber) &&
               Objects.equals(providerName, that.providerName) &&
               Objects.equals(providerId, that.providerId) &&
               Objects.equals(customerId, that.customerId) &&
               missingMaloId == that.missingMaloId &&
               Objects.equals(maloId, that.maloId);
    }

    /**
     * Hashes the same 28 fields that equals compares, keeping the two consistent; null fields are
     * accepted by Objects.hash.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(processState, contractNumber, contractType, status, statusTitle, statusText, statusDescription, notificationTitle, notificationBody, deliveryStartDate, installmentValue, buttonUrl,
                            buttonText, plusProductTitle, plusProductDescription, orderId, isMissingMeterNumber, isMissingPreviousProvider, isMissingCustomerId, productName, daysUntilDelivery,
                            screenTitle, meterNumber, providerName, providerId, customerId, maloId, missingMaloId);
    }

    //region === Overridden Object ===

    @Override
    public String toString()
    {
        // String fields are shown in single quotes while enums, the date, numbers and booleans are
        // not; a null string appears as 'null' inside the quotes.
        return "DalmeZoStatusImpl{" +
               "processState='"              + processState + '\'' +
               ", contractNumber='"          + contractNumber + '\'' +
               ", contractType="             + contractType +
               ", status="                   + status +
               ", statusTitle='"             + statusTitle + '\'' +
               ", statusText='"              + statusText + '\'' +
               ", statusDescription='"       + statusDescription + '\'' +
               ", notificationTitle='"       + notificationTitle + '\'' +
               ", notificationBody='"        + notificationBody + '\'' +
               ", deliveryStartDate="        + deliveryStartDate +
               ", installmentValue="         + installmentValue +
               ", buttonUrl='"               + buttonUrl + '\'' +
               ", buttonText='"              + buttonText + '\'' +
               ", plusProductTitle='"        + plusProductTitle + '\'' +
               ", plusProductDescription='"  + plusProductDescription + '\'' +
               ", orderId='"                 + orderId + '\'' +
               ", isMissingMeterNumber="     + isMissingMeterNumber +
               ", isMissingPreviousProvider="+ isMissingPreviousProvider +
               ", isMissingCustomerId="      + isMissingCustomerId +
               ", productName='"             + productName + '\'' +
               ", daysUntilDelivery="        + daysUntilDelivery +
               ", screenTitle='"             + screenTitle + '\'' +
               ", meterNumber='"             + meterNumber + '\'' +
               ", providerName='"            + providerName + '\'' +
               ", providerId='"              + providerId + '\'' +
               ", customerId='"              + customerId + '\'' +
               ", maloId='"                  + maloId + '\'' +
               ", missingMaloId="            + missingMaloId +
               '}';
    }

    //endregion
}
