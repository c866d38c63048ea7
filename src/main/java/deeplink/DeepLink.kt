/*
 * Carries the data Uri of an incoming intent to the drawer as a deep link.
 */
package deeplink

import android.net.Uri

data class DeepLink(val uri: Uri)
