/*
 * Stateless singleton of type a_2; every use shares this one instance.
 */
package app.login2

import android.support.v4.media.a_2

internal object NavigateBack : a_2()
