package com.bravara.zuhauseplus.data.airship

import androidx.annotation.Keep
import com.urbanairship.AirshipConfigOptions
import features.FeatureFlags
import strings.StringDecoder

@Keep
class DevelopmentConfigModule {

    fun provideOptions(): AirshipConfigOptions {
        val options = AirshipConfigOptions.Builder().apply {
            // With inProduction false, the SDK uses the development key and secret set below.
            inProduction = false
            // Values are decoded at runtime from numeric handles and do not appear as literals.
            developmentAppKey = StringDecoder.decode(-2199346198L)
            developmentAppSecret = StringDecoder.decode(-100983594006L)
            H = StringDecoder.decode(-199767841814L)
            I = FeatureFlags.combine(2, 32)
            c(arrayOf(StringDecoder.decode(-212652743702L)))
            q = false
            s = 3
        }.build()
        StringDecoder.decode(-221242678294L)
        return options
    }
}
