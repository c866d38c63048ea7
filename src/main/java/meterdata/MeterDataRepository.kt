/*
 * Loads one contract's meter data as a Single with untyped result.
 */
package meterdata

import io.reactivex.rxjava3.core.Single

interface MeterDataRepository {
    fun load(contractNumber: String): Single<*>
}
