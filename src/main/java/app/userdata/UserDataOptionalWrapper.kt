/*
 * Wraps non-null UserData in a present Optional so cache results share the Optional type.
 */
package app.userdata

import customer.model.UserData
import java.util.Optional

internal object UserDataOptionalWrapper : (UserData) -> Optional<UserData> by({ Optional.of(it) })
