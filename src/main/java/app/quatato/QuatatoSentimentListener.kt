/*
 * Implemented by QuatatoSentimentHandler to act on a sentiment for response data.
 */
package app.quatato

import com.bravara.zuhauseplus.data.quatato.model.SentimentType

interface QuatatoSentimentListener {
    fun handleSentiment(
        quatatoData: QuatatoUserResponseData,
        sentimentType: SentimentType
    )
}
