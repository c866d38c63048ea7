/*
 * Copies the paused notice's title, description and link text from its arguments into plain
 * properties during initialization. It also builds the list of link specs that the linkable text
 * view uses. A click on that link goes to a LinkClickHandler made from this view model and the
 * arguments as received.
 */
package de.zalnolor.incontrol.application.installmentchangepaused

import androidx.hilt.lifecycle.ViewModelInject
import app.mapping.DeepLinkResolver
import app.context.StringProvider
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import app.ui.installment.InstallmentChangePausedArguments
import app.ui.installment.InstallmentChangePausedEvent
import app.ui.installment.LinkClickHandler
import de.zalnolor.incontrol.common.LinkableTextView

class InstallmentChangePausedViewModel @ViewModelInject constructor(
        schedulerProvider: SchedulerProvider,
        @JvmField val dataSource: DeepLinkResolver,
        @JvmField val stringResolver: StringProvider)
    : BaseViewModel<InstallmentChangePausedArguments, InstallmentChangePausedEvent>(schedulerProvider) {

    var title: String? = null
    var subtitle: String? = null
    var linkText: String? = null
    /**
     * Assigned only in onInitialize, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkItems: List<LinkableTextView.LinkSpec>

    override fun onInitialize(arguments: InstallmentChangePausedArguments) {
        arguments as InstallmentChangePausedArguments
        this.title = arguments.title
        this.subtitle = arguments.description
        this.linkText = arguments.linkText
        // A link needs both a text and a target, so if either is null, empty or whitespace the
        // list stays empty. For example, the text "More" with a blank target gives no link.
        this.linkItems = if (arguments.linkText.isNullOrBlank() || arguments.linkTarget.isNullOrBlank()) {
            emptyList()
        } else {
            listOf(LinkableTextView.LinkSpec(arguments.linkText, LinkClickHandler(this, arguments)))
        }
    }
}
