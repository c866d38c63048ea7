/*
 * Fills, once at object init, a table from ContractTypeMapper ordinals to branch numbers 1 to 4;
 * unfilled slots stay 0.
 */
package statecard

import dialogstyle.ContractTypeMapper

object StateMapping {

    // Lookup table from a state's ordinal to its branch index.
    @JvmField
    val stateMap = IntArray(ContractTypeMapper.values(4).size)

    init {
        // Each entry is guarded separately, so a NoSuchFieldError skips only that slot.
        try {
            stateMap[ContractTypeMapper.ordinal(1)] = 1
        } catch (e: NoSuchFieldError) {
        }

        try {
            stateMap[ContractTypeMapper.ordinal(2)] = 2
        } catch (e: NoSuchFieldError) {
        }

        try {
            stateMap[ContractTypeMapper.ordinal(3)] = 3
        } catch (e: NoSuchFieldError) {
        }

        try {
            stateMap[ContractTypeMapper.ordinal(4)] = 4
        } catch (e: NoSuchFieldError) {
        }

    }
}
