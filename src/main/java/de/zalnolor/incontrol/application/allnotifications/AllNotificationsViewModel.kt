/*
 * Turns the screen arguments into a title, a subtitle and a list of group cards, each holding one
 * row per notification, and reacts when a row is chosen. onInitialize must run before title,
 * subtitle or items are read, because their backing lateinit fields are only set there. Every row
 * gets this view model as its listener, so row selections come back to onRowSelected. That method
 * resolves the row's link and posts an error message when the resolver answers Ignore.
 */
package de.zalnolor.incontrol.application.allnotifications

import allnotifications.AllNotificationsArguments
import allnotifications.AllNotificationsEvent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.mapping.DeepLinkResolver
import app.meterreading3.BaseViewModel
import app.context.StringProvider
import app.scheduling.SchedulerProvider
import app.ui.common.DelegatingItemDecoration
import app.contractitem.ContractItem
import de.zalnolor.zuhauseplus.R
import linkable.NotificationRowListener
import linkable.NotificationRowViewModel
import notification.group.NotificationGroupCardViewModel

class AllNotificationsViewModel(
    schedulerProvider: SchedulerProvider,
    private val linkHandler: DeepLinkResolver,
    private val stringResolver: StringProvider,
) : BaseViewModel<AllNotificationsArguments, AllNotificationsEvent>(schedulerProvider), NotificationRowListener {

    val title: String get() = _title
    private lateinit var _title: String

    val subtitle: String get() = _subtitle
    private lateinit var _subtitle: String

    val items: List<ContractItem> get() = _items
    private lateinit var _items: List<ContractItem>

    val adapterItems: List<RecyclerView.ItemDecoration> = listOf(DelegatingItemDecoration())

    override fun onInitialize(arguments: AllNotificationsArguments) {
        arguments as AllNotificationsArguments
        _title = arguments.container.title
        _subtitle = arguments.container.description
        // One card per group, kept in order: two groups with three and one notifications give two
        // cards holding four rows in all.
        _items = arguments.container.notificationGroups.map {
            val notificationRows = it.notifications.map { notification ->
                NotificationRowViewModel(
                    notificationTitle = notification.title,
                    notificationDescription = notification.description,
                    notificationLinkTitle = notification.linkTitle,
                    notificationLink = notification.link
                ).apply {
                    listener = this@AllNotificationsViewModel
                }
            }
            NotificationGroupCardViewModel(it.title, notificationRows)
        }
    }

    /**
     * Nothing happens when the link is null or blank, or when any step of the chain yields null;
     * OpenSettings is accepted without further action here.
     */
    override fun onRowSelected(row: NotificationRowViewModel) {
        row.notificationLink
            ?.takeIf { it.isNotBlank() }
            ?.let(Uri::parse)
            ?.let(linkHandler::resolveUri)
            ?.let {
                when (it) {
                    is DeepLinkResolver.DeepLinkAction.OpenSettings -> Unit
                    is DeepLinkResolver.DeepLinkAction.Ignore -> {
                        postErrorMessage(stringResolver.getString(R.string.uri_laucher_no_suitable_app))
                    }
                }
            }
    }
}
