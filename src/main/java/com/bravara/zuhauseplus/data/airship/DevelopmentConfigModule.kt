/*
 * Builds the Airship configuration for non-production use by giving a builder the development app
 * key and secret plus further settings, then returns the built options.
 */
package com.bravara.zuhauseplus.data.airship

import androidx.annotation.Keep
import com.urbanairship.AirshipConfigOptions
import features.FeatureFlags
import androidx.lifecycle.i0_2.K

@Keep
class DevelopmentConfigModule {

    fun provideOptions(): AirshipConfigOptions {
        val options = AirshipConfigOptions.Builder().apply {
            // With inProduction false, Airship reads the development key and secret set below, not
            // the production ones.
            inProduction = false
            developmentAppKey = K(-2199346198L)
            developmentAppSecret = K(-100983594006L)
            H = K(-199767841814L)
            I = FeatureFlags.combine(2, 32)
            c(arrayOf(K(-212652743702L)))
            q = false
            s = 3
        }.build()
        K(-221242678294L)
        return options
    }
}
