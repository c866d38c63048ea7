package de.zalnolor.incontrol.application.announcement

import app.announcement.AnnouncementArguments
import app.announcement.AnnouncementLinkHandler
import app.contractitem.ContractItem
import app.context.StringProvider
import app.mapping.DeepLinkResolver
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import ui.cards.AnnouncementRow

class AnnouncementViewModel(
    schedulerProvider: SchedulerProvider,
    private val linkHandler: DeepLinkResolver,
    private val stringResolver: StringProvider,
) : BaseViewModel(schedulerProvider) {

    val title: String get() = _title
    private lateinit var _title: String

    val subtitle: String get() = _subtitle
    private lateinit var _subtitle: String

    val body: String? get() = _body
    private var _body: String? = null

    val items: List<ContractItem> get() = _items
    private lateinit var _items: List<ContractItem>

    override fun applyArguments(arguments: ScreenArguments) {
        arguments as AnnouncementArguments
        val container = arguments.container
        _title = container.title
        _subtitle = container.description
        _body = container.notificationsTitle
        _items = container.notifications.map {
            AnnouncementRow(
                title = it.title,
                body = it.description,
                linkTitle = it.linkTitle,
                link = it.link
            ).apply {
                onLinkClick = AnnouncementLinkHandler(this@AnnouncementViewModel)
            }
        }
    }
}
