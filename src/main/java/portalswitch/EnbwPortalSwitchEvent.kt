package portalswitch

/**
 * The answer given on the portal switch screen.
 */
sealed class EnbwPortalSwitchEvent

/** The switch to the portal is confirmed. */
object EnbwPortalSwitchConfirmEvent : EnbwPortalSwitchEvent()

/** The switch is dismissed. */
object EnbwPortalSwitchDismissEvent : EnbwPortalSwitchEvent()

/**
 * The host of the portal switch screen, told the answer.
 */
interface EnbwPortalSwitchParent {
    fun onConfirm()

    fun onDismiss()
}
