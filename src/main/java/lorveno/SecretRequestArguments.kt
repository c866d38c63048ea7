/*
 * Parcelable argument type for the secret request screen, holding no fields.
 */
package lorveno

import app.meterreading3.SingletonScreenArguments
import kotlinx.parcelize.Parcelize

@Parcelize
class SecretRequestArguments : SingletonScreenArguments() {
}
