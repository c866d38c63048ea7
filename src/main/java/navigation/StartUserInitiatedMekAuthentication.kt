package navigation

import android.support.v4.media.a_2

/**
 * Starts the mEK sign-in that the user asked for.
 */
object StartUserInitiatedMekAuthentication : a_2()
