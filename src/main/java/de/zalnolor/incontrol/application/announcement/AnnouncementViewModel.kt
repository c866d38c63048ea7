/*
 * Copies the announcement container from the arguments into title, subtitle, body and a list of
 * announcement rows, one per notification in the same order. The lateinit title, subtitle and
 * items throw if read before onInitialize; body starts as null and stays null until then.
 */
package de.zalnolor.incontrol.application.announcement

import app.announcement.AnnouncementArguments
import app.announcement.AnnouncementLinkHandler
import app.contractitem.ContractItem
import app.context.StringProvider
import app.mapping.DeepLinkResolver
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import ui.cards.AnnouncementRowViewModel
import app.announcement.AnnouncementEvent

class AnnouncementViewModel(
    schedulerProvider: SchedulerProvider,
    val linkHandler: DeepLinkResolver,
    val stringResolver: StringProvider,
) : BaseViewModel<AnnouncementArguments, AnnouncementEvent>(schedulerProvider) {

    val title: String get() = _title
    private lateinit var _title: String

    val subtitle: String get() = _subtitle
    private lateinit var _subtitle: String

    val body: String? get() = _body
    private var _body: String? = null

    val items: List<ContractItem> get() = _items
    private lateinit var _items: List<ContractItem>

    override fun onInitialize(arguments: AnnouncementArguments) {
        arguments as AnnouncementArguments
        val container = arguments.container
        _title = container.title
        _subtitle = container.description
        // The body text is taken from the container's notificationsTitle, not from its
        // description.
        _body = container.notificationsTitle
        _items = container.notifications.map {
            AnnouncementRowViewModel(
                title = it.title,
                description = it.description,
                linkText = it.linkTitle,
                linkTarget = it.link
            ).apply {
                // Each row gets its own AnnouncementLinkHandler, built around this view model, as
                // its onLinkClick.
                onLinkClick = AnnouncementLinkHandler(this@AnnouncementViewModel)
            }
        }
    }
}
