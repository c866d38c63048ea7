package m6;

/**
 * A meter with its number and the digit and decimal counts of its main register, as the older
 * model holds it (implemented by com.bravara.zuhauseplus.model.meter.MeterImpl).
 */
public interface Meter {
    Integer getDecimalCountHt();

    Integer getDigitCountHt();

    String getMeterNumber();
}
