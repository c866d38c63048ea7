package app.meterreading.button

import app.meter.MeterReading
import java.util.Optional
import xn.p_2

public interface ContractLoader {

    /**
     * The reading is wrapped in Optional, so absence is an empty value, not null.
     */
    fun loadContract(contractNumber: String): p_2<Optional<MeterReading>>
}
