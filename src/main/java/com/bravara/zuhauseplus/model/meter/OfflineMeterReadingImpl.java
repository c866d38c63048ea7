/*
 * Holds one meter reading captured offline, together with the contract and meter details needed to
 * submit it later, and can be serialized. All fields are fixed at construction except the
 * processing state and error description, which setters update as the reading is handled.
 * getReadingDateTime accepts either of two string formats, and getCounterRecords turns the Ht and
 * optional Nt values into one or two MellaFen records depending on the meter type. equals and
 * hashCode compare every field, including the two mutable ones.
 */
package com.bravara.zuhauseplus.model.meter;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.MeterTypeEntity;
import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingInputType;
import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingStateEntity;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.meter.TariffType;

@Keep
public class OfflineMeterReadingImpl implements OfflineMeterReading, Serializable {
	
	/**
	 * Fixed serial version, so instances that are already serialized still deserialize after the
	 * class changes compatibly; changing this number makes them unreadable.
	 */
	private static final long serialVersionUID = 7_426_819_276_841_266_475L;
	
	private final String id;
	private final int ntValue;
	private final int htValue;
	private final String readingDateTime;
	private final String meterNumber;
	private final String contractNumber;
	private final String contractAccountNumber;
	private final MeterTypeEntity meterType;
	private final String obisHt;
	private final String obisNt;
	private final boolean forceSave;
	private final OfflineMeterReadingInputType inputType;
	
	/**
	 * These are the only mutable fields. Because equals and hashCode include them, changing either
	 * while the object sits in a HashSet or is a HashMap key leaves it stored under a stale hash.
	 */
	private OfflineMeterReadingStateEntity state;
	private String errorDescription;
	
	/**
	 * The parameter order is htValue then ntValue, the reverse of the field order, so callers
	 * passing positional ints must match this signature.
	 */
	public OfflineMeterReadingImpl(String id, int htValue, int ntValue, String readingDateTime, OfflineMeterReadingStateEntity state, String meterNumber,
	                               String contractNumber, String contractAccountNumber, MeterTypeEntity meterType, String obisHt, String obisNt,
	                               boolean forceSave, OfflineMeterReadingInputType inputType) {
		this.id = id;
		this.ntValue = ntValue;
		this.htValue = htValue;
		this.readingDateTime = readingDateTime;
		this.state = state;
		this.meterNumber = meterNumber;
		this.contractNumber = contractNumber;
		this.contractAccountNumber = contractAccountNumber;
		this.meterType = meterType;
		this.obisHt = obisHt;
		this.obisNt = obisNt;
		this.forceSave = forceSave;
		this.inputType = inputType;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public String getErrorDescription() {
		return errorDescription;
	}
	
	@Override
	public String getReadingDateTimeString() {
		return readingDateTime;
	}
	
	/**
	 * Accepts an ISO local date-time without an offset first. If that fails, it parses the string
	 * as an ISO instant ending in Z and converts it to UTC wall-clock time. If neither format
	 * matches, the second parse's DateTimeParseException propagates, and a null string fails in
	 * the first parse with a NullPointerException.
	 */
	@Override
	public LocalDateTime getReadingDateTime() {
		try {
			return LocalDateTime.parse(getReadingDateTimeString());
		} catch (DateTimeParseException e) {
			// Fall back to parsing an instant and converting it to UTC
			return LocalDateTime.from(Instant.parse(getReadingDateTimeString()).atZone(ZoneId.of("UTC")));
		}
	}
	
	@Override
	public String getMeterNumber() {
		return meterNumber;
	}
	
	@Override
	public String getContractNumber() {
		return contractNumber;
	}
	
	@Override
	public String getContractAccountNumber() {
		return contractAccountNumber;
	}
	
	@Override
	public MeterTypeEntity getMeterType() {
		return meterType;
	}
	
	@Override
	public String getObisHt() {
		return obisHt;
	}
	
	@Override
	public String getObisNt() {
		return obisNt;
	}
	
	@Override
	public boolean isForceSave() {
		return forceSave;
	}
	
	@Override
	public int getHtValue() {
		return htValue;
	}
	
	@Override
	public int getNtValue() {
		return ntValue;
	}
	
	@Override
	public OfflineMeterReadingStateEntity getState() {
		return state;
	}
	
	@Override
	public void setState(OfflineMeterReadingStateEntity state) {
		this.state = state;
	}
	
	@Override
	public void setErrorDescription(String description) {
		this.errorDescription = description;
	}
	
	@Override
	public OfflineMeterReadingInputType getInputType() {
		return inputType;
	}
	
	/**
	 * The Ht record is always first, so a reading from any non-DOUBLE_COUNTER meter yields a
	 * one-element list and a DOUBLE_COUNTER reading yields two elements, Ht then Nt. Both records
	 * carry TariffType.TYPE_UNKNOWN, and the Nt value is ignored for single counters.
	 */
	@Override
	public List<MellaFen> getCounterRecords() {
		List<MellaFen> counterRecords = new ArrayList<>();
		counterRecords.add(new MellaFen(TariffType.TYPE_UNKNOWN, getObisHt(), getHtValue()));
		if (getMeterType() == MeterTypeEntity.DOUBLE_COUNTER) {
			counterRecords.add(new MellaFen(TariffType.TYPE_UNKNOWN, getObisNt(), getNtValue()));
		}
		return counterRecords;
	}
	
	/**
	 * Lists every field, errorDescription included, so a log line shows both the processing state
	 * and the last error.
	 */
	@Override
	public String toString() {
		return "OfflineMeterReadingImpl{" +
				"id='" + id + '\'' +
				", ntValue=" + ntValue +
				", htValue=" + htValue +
				", readingDateTime='" + readingDateTime + '\'' +
				", state=" + state +
				", meterNumber='" + meterNumber + '\'' +
				", contractNumber='" + contractNumber + '\'' +
				", contractAccountNumber='" + contractAccountNumber + '\'' +
				", meterType=" + meterType +
				", obisHt='" + obisHt + '\'' +
				", obisNt='" + obisNt + '\'' +
				", errorDescription='" + errorDescription + '\'' +
				", forceSave=" + forceSave +
				", inputType=" + inputType +
				'}';
	}
	
	/**
	 * The getClass check makes subclass instances never equal to this class. The enum fields state
	 * and meterType compare by identity, and all other references go through Objects.equals so
	 * that nulls match nulls.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OfflineMeterReadingImpl that = (OfflineMeterReadingImpl) o;
		return ntValue == that.ntValue &&
				htValue == that.htValue &&
				forceSave == that.forceSave &&
				Objects.equals(id, that.id) &&
				Objects.equals(readingDateTime, that.readingDateTime) &&
				state == that.state &&
				Objects.equals(meterNumber, that.meterNumber) &&
				Objects.equals(contractNumber, that.contractNumber) &&
				Objects.equals(contractAccountNumber, that.contractAccountNumber) &&
				meterType == that.meterType &&
				Objects.equals(obisHt, that.obisHt) &&
				Objects.equals(obisNt, that.obisNt) &&
				Objects.equals(errorDescription, that.errorDescription) &&
				Objects.equals(inputType, that.inputType);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(id, ntValue, htValue, readingDateTime, state, meterNumber, contractNumber, contractAccountNumber,
				meterType, obisHt, obisNt, errorDescription, forceSave, inputType);
	}
}
