/*
 * Builds an IntArray indexed by ContractTypeMapper ordinals once. Four entries get branch numbers
 * 1 to 4, and every other slot stays 0.
 */
package coroutines

import mapping.ContractTypeMapper

/**
 * Maps enum ordinals to branch indexes.
 */
object ResumeModeTable {

    @JvmField
    val modeIndexes: IntArray

    init {
        val indexes = IntArray(ContractTypeMapper.valuesOf(4).size)
        indexes[ContractTypeMapper.ordinalOf(1)] = 1
        indexes[ContractTypeMapper.ordinalOf(3)] = 2
        indexes[ContractTypeMapper.ordinalOf(4)] = 3
        indexes[ContractTypeMapper.ordinalOf(2)] = 4
        modeIndexes = indexes
    }

}
