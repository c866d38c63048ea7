/*
 * Chooses the icon lookup chain by API level; both chains end with ThrowingIconProvider.
 */
package app.lookup

object IconResolverFactory {
    /**
     * @param apiLevel The device API level.
     */
    fun forApiLevel(apiLevel: Int): CompositeIconProvider = when (apiLevel) {
        // On API 26 no lookup can return an id, so the result is always null.
        android.os.Build.VERSION_CODES.O -> CompositeIconProvider(
            NullIconProvider,
            ThrowingIconProvider
        )
        else -> CompositeIconProvider(
            MetaDataIconProvider,
            ApplicationIconProvider,
            ThrowingIconProvider
        )
    }
}
