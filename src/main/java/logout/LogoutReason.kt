package logout

import java.io.Serializable

/** Why the customer was signed out. */
interface LogoutReason : Serializable
