/*
 * Backs the notification repository with a backend service and a local DAO. Posting assigned
 * notifications unwraps the backend reply, maps it to domain objects and replaces the contract's
 * stored rows through AssignedNotificationsTransform. Reading assigned notifications maps those
 * rows back to domain objects. The cacheLoaded flag is set by ContainerToDomainMapper and cleared
 * by refreshAssignedNotifications, and it decides whether readUnreadNotifications calls the
 * backend at all. Every backend reply passes through ApiResponseConverter before it is mapped.
 */
package app.deferred

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import notification.AllNotifications
import notification.NotificationContainer

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.notification.AppApiNotificationContainer
import com.bravara.zuhauseplus.data.appapi.model.notification.AssignedNotificationsResponse
import com.bravara.zuhauseplus.data.appapi.model.notification.GetAllNotificationsResponse
import com.bravara.zuhauseplus.data.appapi.model.notification.RemoteAssignedNotificationsRequestBody
import app.api.ApiResponseConverter
import app.api.ApiService
import app.database.DatabaseProvider
import app.notification2.AssignedNotification as AssignedNotificationEntity
import notification2.AssignedNotificationEntityType
import notification.AssignedNotification as DomainAssignedNotification
import notification.AssignedNotificationType
import notification.AssignedNotificationRequestBody


import java.util.concurrent.atomic.AtomicBoolean
import java.time.Instant

internal class NotificationRepositoryImpl(
    appDatabase: DatabaseProvider,
    val inControlRepository: ApiService
) :
    NotificationRepository {

    /**
     * AssignedNotificationsTransform also deletes and saves rows through this DAO, so reads here
     * and writes there use the same contract number as the key.
     */
    val assignedNotificationDao = appDatabase.migrationDao

    /** Set to true by [ContainerToDomainMapper] when it maps a notification container. */
    val cacheLoaded = AtomicBoolean(false)

    /** The next read of the unread notifications asks the backend again. */
    override fun refreshAssignedNotifications(): Completable =
        Completable.fromAction { cacheLoaded.set(false) }

    /**
     * Each row list the DAO emits reaches the caller converted to domain notifications.
     */
    override fun getAssignedNotifications(contractNumber: String): Observable<List<DomainAssignedNotification>> =
        assignedNotificationDao.loadReadings(contractNumber).map(EntitiesToDomainMapper)

    override fun postAssignedNotifications(
        contractNumber: String,
        assignedNotificationRequestBody: AssignedNotificationRequestBody
    ): Completable {
        val response = inControlRepository
            .postAssignedNotifications(
                contractNumber,
                RemoteAssignedNotificationsRequestBody.fromDomain(assignedNotificationRequestBody)
            )
        // This unwraps the ApiResponse envelope. An error here or in the request skips the mapping
        // and storing below, so the stored rows stay unchanged.
        val unwrapped = response.map(ApiResponseConverter<AssignedNotificationsResponse, ApiResponse>(ApiResponse::class.java))
        val mapped = unwrapped.map(AssignedNotificationsMapper)
        // The stored rows come from the backend reply, not from the request, so the contract ends
        // up with whatever the backend returned.
        return mapped.flatMapCompletable(AssignedNotificationsTransform(this@NotificationRepositoryImpl, contractNumber))
    }

    override fun getAllNotifications(): Single<AllNotifications> {
        val allNotifications = inControlRepository.getAllNotifications()
        // This uses the same unwrapping as posting, and nothing here is stored or cached.
        val unwrapped = allNotifications.map(ApiResponseConverter<GetAllNotificationsResponse, ApiResponse>(ApiResponse::class.java))
        return unwrapped.map(GetAllNotificationsMapper)
    }

    /**
     * Asks the backend once: after a container was mapped (cacheLoaded), later reads are empty
     * until refreshAssignedNotifications. A container without notifications is empty too.
     */
    override fun readUnreadNotifications(): Maybe<NotificationContainer> = Maybe.defer {
        // The check sits inside defer, so the flag is read at each subscription rather than when
        // the method is called.
        if (cacheLoaded.get()) {
            Maybe.empty()
        } else {
            // The mapper sets cacheLoaded as a side effect and returns null for a container
            // without notifications; that null becomes an empty Maybe.
            inControlRepository.readUnreadNotifications()
                .map(ApiResponseConverter<AppApiNotificationContainer, ApiResponse>(ApiResponse::class.java))
                .flatMapMaybe { container ->
                    ContainerToDomainMapper(this)(container)?.let { Maybe.just(it) } ?: Maybe.empty()
                }
        }
    }

    /**
     * Reverses AssignedNotificationsTransform by turning null bounds back into Instant.MIN and
     * Instant.MAX. For example, a row with validFrom null and validTo set yields
     * Instant.MIN..validTo, which is open at the start.
     */
    private object EntitiesToDomainMapper : Function1<List<AssignedNotificationEntity>, List<DomainAssignedNotification>> {
        override fun invoke(notificationEntities: List<AssignedNotificationEntity>): List<DomainAssignedNotification> =
            notificationEntities.map {
                // Title, description, link text and link target are passed by position, in the
                // same order the transform writes title, text, linkTitle and linkUrl.
                DomainAssignedNotification(
                    type = when (AssignedNotificationEntityType.fromCode(it.type)) {
                        // Each entity constant maps to the domain constant of the same name. A new
                        // entity constant needs a branch here, or the when stops being exhaustive.
                        AssignedNotificationEntityType.NONE -> AssignedNotificationType.NONE
                        AssignedNotificationEntityType.BLOCK_INSTALLMENT_CHANGE -> AssignedNotificationType.BLOCK_INSTALLMENT_CHANGE
                        AssignedNotificationEntityType.HINT_INSTALLMENT_LIST -> AssignedNotificationType.HINT_INSTALLMENT_LIST
                        AssignedNotificationEntityType.HINT_TARIFF_DETAILS -> AssignedNotificationType.HINT_TARIFF_DETAILS
                        AssignedNotificationEntityType.HINT_COST_CIRCLE -> AssignedNotificationType.HINT_COST_CIRCLE
                        AssignedNotificationEntityType.HINT_CONSUMPTION_FORECAST -> AssignedNotificationType.HINT_CONSUMPTION_FORECAST
                        AssignedNotificationEntityType.WARNING_CARD_COST -> AssignedNotificationType.WARNING_CARD_COST
                        AssignedNotificationEntityType.WARNING_CARD_CONTRACT_DATA -> AssignedNotificationType.WARNING_CARD_CONTRACT_DATA
                        AssignedNotificationEntityType.WARNING_CARD_INSTALLMENT -> AssignedNotificationType.WARNING_CARD_INSTALLMENT
                    },
                    it.title,
                    it.description,
                    it.linkText,
                    it.linkTarget,
                    (it.validFrom ?: Instant.MIN)..(it.validTo ?: Instant.MAX)
                )
            }
    }
}
