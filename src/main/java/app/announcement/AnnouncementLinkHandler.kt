/*
 * Handles an announcement row's link by parsing its target and passing the URI to the view model's
 * deep-link resolver, and reports an error when the resolver ignores it.
 */
package app.announcement

import android.net.Uri
import app.mapping.DeepLinkResolver
import de.zalnolor.incontrol.application.announcement.AnnouncementViewModel
import ui.cards.AnnouncementRowViewModel
import de.zalnolor.zuhauseplus.R

class AnnouncementLinkHandler(
    private val viewModel: AnnouncementViewModel
) : (AnnouncementRowViewModel) -> Unit {

    override fun invoke(item: AnnouncementRowViewModel): Unit {
        // A null or blank target ends here without resolving or reporting anything.
        item.linkTarget?.takeUnless { it.isNullOrBlank() }
            ?.let(Uri::parse)
            ?.also {
                // OpenSettings needs no further step, and Ignore means no app can open the link.
                when (viewModel.linkHandler.resolveUri(it)) {
                    is DeepLinkResolver.DeepLinkAction.OpenSettings -> Unit
                    is DeepLinkResolver.DeepLinkAction.Ignore -> {
                        viewModel.postErrorMessage(
                            viewModel.stringResolver.getString(R.string.uri_laucher_no_suitable_app)
                        )
                    }
                }
            }
        return Unit
    }
}
