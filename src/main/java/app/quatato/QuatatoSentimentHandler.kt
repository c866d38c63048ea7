/*
 * Sends the response code of each asset response whose sentiment matches the given one, through
 * the runtime reached from quatatoData.one.
 */
package app.quatato

import com.bravara.zuhauseplus.data.quatato.model.SentimentType
import app.data.Logger
import app.data.TouchpointValidator

class QuatatoSentimentHandler: QuatatoSentimentListener {
    override fun handleSentiment(
        quatatoData: QuatatoUserResponseData,
        sentimentType: SentimentType
    ) {
        // A null responses list sends nothing; return@forEach acts as continue, so every matching
        // entry is tried on its own.
        quatatoData.optimizationAsset.responses?.forEach {
            if (it.sentimentType == sentimentType) {
                val one = quatatoData.one
                val responseCode = it.responseCode
                val interactionPath = quatatoData.interactionPath
                // When one.i() returns true the entry is skipped without logging.
                if (one.i()) {
                    return@forEach
                }
                if (TouchpointValidator.isBlank(responseCode)) {
                    Logger.error("Response code value should not be empty")
                    return@forEach
                }
                // Only send for a valid path once the SDK is initialized
                if (TouchpointValidator.normalizeInteractionPath(interactionPath) != null && one.a("Send Response Code")) {
                    one.b.getRuntime().sendResponseCode(responseCode, interactionPath)
                }
            }
        }
    }
}
