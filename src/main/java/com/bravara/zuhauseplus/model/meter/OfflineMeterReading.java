/*
 * Declares what can be read from a stored offline meter reading. Only two things can change after
 * storage: its state and its error description. The interface holds no logic of its own.
 */
package com.bravara.zuhauseplus.model.meter;

import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.MeterTypeEntity;
import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingInputType;
import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingStateEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * An offline meter reading with the values it is stored with (the fields of
 * OfflineMeterReadingEntityContent); OfflineMeterReadingImpl implements it.
 */
public interface OfflineMeterReading {
	String getId();

	String getErrorDescription();

	String getReadingDateTimeString();

	/**
	 * The reading time is offered both as text and as a LocalDateTime; the interface does not tie
	 * one to the other.
	 */
	LocalDateTime getReadingDateTime();

	String getMeterNumber();

	String getContractNumber();

	String getContractAccountNumber();

	MeterTypeEntity getMeterType();

	String getObisHt();

	String getObisNt();

	boolean isForceSave();

	/**
	 * The HT and NT values are whole numbers, so a fractional meter value cannot be carried here.
	 */
	int getHtValue();

	int getNtValue();

	OfflineMeterReadingStateEntity getState();

	/**
	 * State and error description are the only writable values, so a failed upload can be marked
	 * without rebuilding the reading.
	 */
	void setState(OfflineMeterReadingStateEntity state);

	void setErrorDescription(String description);

	OfflineMeterReadingInputType getInputType();

	List<MellaFen> getCounterRecords();
}
