/*
 * Carries a meter number plus two parallel sets of register data, one suffixed Ht and one Nt, each
 * with an OBIS code, a digit count and a decimal count. Every value comes from the constructor and
 * is returned unchanged, with no validation.
 */
package com.bravara.zuhauseplus.model.meter;

import androidx.annotation.Keep;

import m6.Meter;

@Keep
public class MeterImpl implements Meter {

  private String meterNumber;
  private String obisHt;
  private String obisNt;
  /**
   * The counts are boxed Integers rather than ints, so any of them may be null, and callers that
   * unbox one must check first.
   */
  private Integer digitCountHt;
  private Integer decimalCountHt;
  private Integer digitCountNt;
  private Integer decimalCountNt;

  public MeterImpl(String meterNumber, String obisHt, String obisNt,
      Integer digitCountHt, Integer decimalCountHt,
      Integer digitCountNt, Integer decimalCountNt) {
    this.meterNumber = meterNumber;
    this.obisHt = obisHt;
    this.obisNt = obisNt;
    this.digitCountHt = digitCountHt;
    this.decimalCountHt = decimalCountHt;
    this.digitCountNt = digitCountNt;
    this.decimalCountNt = decimalCountNt;
  }

  @Override
  public Integer getDecimalCountHt() {
    return decimalCountHt;
  }

  public Integer getDecimalCountNt() {
    return decimalCountNt;
  }

  @Override
  public Integer getDigitCountHt() {
    return digitCountHt;
  }

  public Integer getDigitCountNt() {
    return digitCountNt;
  }

  @Override
  public String getMeterNumber() {
    return meterNumber;
  }

  public String getObisHt() {
    return obisHt;
  }

  public String getObisNt() {
    return obisNt;
  }
}
