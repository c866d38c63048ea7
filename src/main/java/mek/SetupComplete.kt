package mek

/**
 * No identity check is needed (an App API session): the data can be loaded right away.
 */
object SetupComplete : SetupState()
