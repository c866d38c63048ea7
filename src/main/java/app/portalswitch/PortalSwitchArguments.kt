package app.portalswitch

import app.meterreading3.SingletonScreenArguments
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the portal switch screen: it carries no data.
 */
@Parcelize
class PortalSwitchArguments : SingletonScreenArguments()
