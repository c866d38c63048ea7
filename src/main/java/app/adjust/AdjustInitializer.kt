/*
 * Starts the Adjust SDK in the constructor: it installs an AdjustLogger, maps the environment enum
 * to "production" or "sandbox" and builds a config from the application and token. A valid config
 * starts the SDK, requests the advertising id with an empty callback and applies enabled;
 * otherwise the constructor throws IllegalArgumentException.
 */
package app.adjust

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustFactory

class AdjustInitializer(
    var enabled: Boolean,
    adjustConfigData: AdjustConfigData,
    val application: Application
) {

    init {
        val appToken = adjustConfigData.appToken

        AdjustFactory.setLogger(AdjustLogger())

        val environment = when (adjustConfigData.environment) {
            AdjustEnvironment.PRODUCTION -> "production"
            AdjustEnvironment.SANDBOX -> "sandbox"
        }

        val adjustConfig = AdjustConfig(application, appToken, environment)
        if (adjustConfig.isValid) {
            Adjust.onCreate(adjustConfig)

            Adjust.getGoogleAdId(application) { }
            Adjust.setEnabled(enabled)
        } else {
            throw IllegalArgumentException("Illegal Adjust configuration")
        }
    }
}
