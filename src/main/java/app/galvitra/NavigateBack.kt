/*
 * Action that pairs a request code with a result Bundle for navigating back.
 */
package app.galvitra

import android.os.Bundle

data class NavigateBack(
    val requestCode: Int,
    val result: Bundle
) : GalviTraAction()
