/*
 * Provides one shared, fixed session timeout of thirty seconds through a singleton object.
 */
package app.registration.model

import java.time.Duration

object SessionTimeouts {

    val sessionTimeout: Duration = Duration.ofSeconds(30)

}
