/*
 * Immutable holder that exposes one u_2 instance through liveData.
 */
package lifecycle

import androidx.lifecycle.u_2

class LiveDataHolder(val liveData: u_2)
