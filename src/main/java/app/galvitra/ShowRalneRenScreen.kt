/*
 * Action holding the RalneRenArguments needed to show that screen.
 */
package app.galvitra

import ralneren.RalneRenArguments

data class ShowRalneRenScreen(
    val arguments: RalneRenArguments
) : GalviTraAction()
