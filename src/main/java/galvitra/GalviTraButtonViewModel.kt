package galvitra

import contracts.ContractTypeValue

/**
 * State of the contract picker button: the active contract's type, its state (1 active, 2
 * cancelled, 3 anything else), whether the button reacts and whether it shows a chevron.
 */
class GalviTraButtonViewModel(
    @JvmField val contractType: ContractTypeValue,
    @JvmField val state: Int,
    @JvmField val enabled: Boolean,
    @JvmField val showChevron: Boolean,
) {
    @JvmField
    var listener: GalviTraListener? = null

    /**
     * Badge index per state ordinal: 1 no badge (active), 2 error badge (cancelled), 3 info badge.
     */
    object StateMapping {
        @JvmField
        val indexMap: IntArray = intArrayOf(1, 2, 3)
    }
}
