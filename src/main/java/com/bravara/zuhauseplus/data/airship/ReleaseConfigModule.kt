package com.bravara.zuhauseplus.data.airship

import androidx.annotation.Keep
import com.urbanairship.AirshipConfigOptions
import features.FeatureFlags
import strings.StringDecoder

@Keep
class ReleaseConfigModule {

    fun provideOptions(): AirshipConfigOptions {
        val options = AirshipConfigOptions.Builder().apply {
            // With inProduction true, the SDK uses the production key and secret set below.
            inProduction = true
            // Values are decoded at runtime from numeric handles and do not appear as literals.
            productionAppKey = StringDecoder.decode(-440286010390L)
            productionAppSecret = StringDecoder.decode(-539070258198L)
            H = StringDecoder.decode(-637854506006L)
            I = FeatureFlags.combine(2, 32)
            c(arrayOf(StringDecoder.decode(-650739407894L)))
            q = false
            t = 6
        }.build()
        StringDecoder.decode(-659329342486L)
        return options
    }
}
