/*
 * Declares the callback that records a customer's sentiment about an offered action.
 */
package britetix

import com.bravara.zuhauseplus.data.quatato.model.SentimentType

interface BriteTixTracker {
    fun track(action: BriteTix, sentiment: SentimentType)
}
