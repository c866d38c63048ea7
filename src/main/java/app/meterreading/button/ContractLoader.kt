/*
 * Declares the one operation of loading a contract's meter reading asynchronously, as an RxJava
 * Single holding an Optional.
 */
package app.meterreading.button

import io.reactivex.rxjava3.core.Single as SingleMap

import app.meter.MeterReading
import java.util.Optional

public interface ContractLoader {

    fun loadContract(contractNumber: String): SingleMap<Optional<MeterReading>>
}
