package britetix

import com.bravara.zuhauseplus.data.quatato.model.BriteTixType

/** A next best action offered to the customer. */
interface BriteTix {
    val type: BriteTixType
}
