/*
 * Adapts an optional reading for i0_2.G: an empty Optional is passed as null along with the
 * contract, and a null result throws through !!.
 */
package app.meterreading4

import androidx.lifecycle.i0_2
import app.consumption4.CompatUtils
import app.contract3.Contract
import app.meter.MeterReading
import java.util.Optional

class ContractMapLookup(
    val contract: Contract
) : (Optional<MeterReading>) -> Map<String, Set<String>> {

    override fun invoke(optional: Optional<MeterReading>): Map<String, Set<String>> {
        return i0_2.G(contract, CompatUtils.orNull(optional) as MeterReading?)!!
    }
}
