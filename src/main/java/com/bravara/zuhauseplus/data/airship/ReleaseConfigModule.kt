/*
 * Builds the Airship configuration for production by giving a builder the production app key and
 * secret plus further settings, then returns the built options.
 */
package com.bravara.zuhauseplus.data.airship

import androidx.annotation.Keep
import com.urbanairship.AirshipConfigOptions
import features.FeatureFlags
import androidx.lifecycle.i0_2.K

@Keep
class ReleaseConfigModule {

    fun provideOptions(): AirshipConfigOptions {
        val options = AirshipConfigOptions.Builder().apply {
            // With inProduction true, Airship reads the production key and secret set below, not
            // the development ones.
            inProduction = true
            productionAppKey = K(-440286010390L)
            productionAppSecret = K(-539070258198L)
            H = K(-637854506006L)
            I = FeatureFlags.combine(2, 32)
            c(arrayOf(K(-650739407894L)))
            q = false
            t = 6
        }.build()
        K(-659329342486L)
        return options
    }
}
