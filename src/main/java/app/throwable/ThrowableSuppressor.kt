/*
 * Adds exception to cause as suppressed via addSuppressed, deferring to the superclass only when
 * Android reports an SDK below 19.
 */
package app.throwable

@Suppress("unused")
open class ThrowableSuppressor: po.a_2() {

    /**
     * SDK_INT is read reflectively; off Android, or when the value is not positive, it is null.
     */
    private object SdkVersion {
        @JvmField
        val SDK_INT: Int? = try {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int)
                ?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }

    override fun a(cause: Throwable, exception: Throwable) {
        if (SdkVersion.SDK_INT == null || SdkVersion.SDK_INT >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }
}
