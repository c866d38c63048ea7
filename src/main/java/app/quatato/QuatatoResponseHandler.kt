/*
 * Handles the SDK's reply to a tracked interaction. Errors are logged. A successful response from
 * a logged-in session is dispatched and stored under its interaction path, then searched for a
 * JSON optimization, which is Base64-decoded and parsed into an asset. The asset's content is then
 * decoded and prepared, and the result goes with its BriteTix type to the dispatcher. Parse
 * failures are logged and stop that step without throwing.
 */
package app.quatato

import com.bravara.zuhauseplus.data.quatato.model.OptimizationAsset
import com.bravara.zuhauseplus.data.quatato.model.OptimizationContent
import com.bravara.zuhauseplus.data.quatato.model.OptimizationResponse
import com.google.gson.JsonSyntaxException
import com.quatato.One
import com.quatato.android.infrastructure.server.responses.BaseResponse
import app.data.Logger
import app.data.TouchpointValidator
import app.britetix.BriteTixDispatcher
import errors.TrackingError
import okio.ByteString.Companion.decodeBase64
import optimization.OptimizationParser
import session.MekSessionManager
import network.ResponseCallback

class QuatatoResponseHandler(
    val quatato: One,
    val briteTixHandler: BriteTixDispatcher,
    val optimizationParser: OptimizationParser,
    val consentManager: MekSessionManager
) : ResponseCallback<BaseResponse> {
    override fun onResponse(data: BaseResponse?, error: TrackingError?) {
        val response = data

        timber.log.Timber.d("Received quatato response: %s", response)

        // The let lambda ends in an if statement, so it yields Unit rather than null, and the run
        // block executes only when error is null.
        error?.let {
            // Opt-out and offline errors are not reported. Any other message is logged as an
            // exception, including the code 3 not-initialized error sent by
            // QuatatoTracker.trackInteraction.
            if ("Optout enabled." != error.message && "No internet connection." != error.message) {
                timber.log.Timber.e(RuntimeException("Received quatato error: $it"))
            }
        } ?: run {
            // While consentManager reports no login, responses are dropped entirely, including
            // their optimizations.
            if (response != null && consentManager.isLoggedIn()) {
                val responsePath = response.interactionPath
                if (TouchpointValidator.normalizeInteractionPath(responsePath) != null) {
                    val interactions = quatato.b.getRuntime()
                    val hostPrefix = interactions.config.userAgent
                    // Absolute URLs are only processed when they point to the configured host
                    if (responsePath.matches(Regex(".+://\\S+/\\S+")) && !responsePath.startsWith(hostPrefix)) {
                        Logger.error("processResponse method: The response cannot be processed")
                    } else {
                        interactions.eventDispatcher.dispatch(responsePath, response, false)
                        interactions.environment.putResponse(responsePath, response)
                    }
                }
                // This step runs whether or not the path check above passed; a null or empty list
                // skips it.
                response.optimizations?.takeIf { optimizations ->
                    optimizations.isNotEmpty()
                }?.let { optimizations ->
                    val interactionPath = response.interactionPath
                    // Only the first entry that has a data object and a JSON MIME type is used.
                    val jsonOptimization = optimizations.firstOrNull {
                        it.dataObjectIsPresent() && it.dataMimeType == "application/json"
                    }
                    val optimizationAsset: OptimizationAsset? = if (jsonOptimization != null) {
                        // The optimization data is Base64 encoded JSON
                        val decoded = jsonOptimization.data.decodeBase64()
                        // Invalid Base64 makes decodeBase64 return null, so an empty string is
                        // passed to Gson instead of an exception being thrown.
                        val json = if (decoded != null) decoded.utf8() else ""
                        try {
                            // Only the asset of the first action is kept; a null at any step of
                            // the chain yields no asset.
                            optimizationParser.gson.fromJson(json, OptimizationResponse::class.java)
                                ?.actions?.let { actions -> actions.firstOrNull() }?.asset
                        } catch (e: JsonSyntaxException) {
                            timber.log.Timber.e(e, "Optimization response parsing failed")
                            null
                        }
                    } else {
                        null
                    }
                    optimizationAsset?.let {
                        var optimizationContent: OptimizationContent? = null
                        try {
                            // Missing content returns from the let, so nothing is dispatched.
                            val content = optimizationAsset.content ?: return@let
                            val decodedContent = optimizationParser.decoder.decode(content)
                            optimizationContent = OptimizationParser.prepareContent(
                                interactionPath,
                                optimizationParser.gson.fromJson(decodedContent, OptimizationContent::class.java)
                            )
                        } catch (e: JsonSyntaxException) {
                            // After this failure optimizationContent stays null and the dispatch
                            // is skipped; exceptions other than JsonSyntaxException propagate.
                            timber.log.Timber.e(e, "Optimization content parsing failed")
                        }
                        if (optimizationContent != null) {
                            val briteTixType = optimizationContent.briteTixType!!
                            briteTixHandler.dispatch(
                                briteTixType,
                                QuatatoUserResponseData(
                                    one = quatato,
                                    interactionPath = interactionPath,
                                    optimizationAsset = optimizationAsset,
                                    briteTixType = briteTixType
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
