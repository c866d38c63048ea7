/*
 * Chooses a RandomSource by Android SDK level, which is read by reflection so the code also runs
 * where android.os.Build is absent.
 */
package app.platform

import app.random.FallbackRandomSource
import app.random.RandomSource
import random.ThreadLocalRandomSource
import app.throwable.ThrowableSuppressor

open class PlatformDelegateFactory : ThrowableSuppressor() {

    object SdkVersion {
        /**
         * Null when the class or field is missing, the value is not an Int, or it is not positive;
         * getOrNull absorbs any reflection failure.
         */
        val sdkInt: Int? = kotlin.runCatching {
            val clazz = java.lang.Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            val value = field.get(null) as? Int
            value.takeIf { it != null && it > 0 }
        }.getOrNull()
    }

    final override fun getStrategy(): RandomSource = when {
        // An unknown level or 34 and up gives ThreadLocalRandomSource; for example, 33 gives
        // FallbackRandomSource.
        SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 34 -> ThreadLocalRandomSource()
        else -> FallbackRandomSource()
    }

}
