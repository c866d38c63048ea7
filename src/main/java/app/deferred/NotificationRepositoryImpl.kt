package app.deferred

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCreate
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.notification.RemoteAssignedNotificationsRequestBody
import app.api.ApiResponseConverter
import app.api.ApiService
import app.database.DatabaseProvider
import cache.RefreshAction
import notification2.AssignedNotificationEntity
import notification2.AssignedNotificationEntityType
import notification.AssignedNotification as DomainAssignedNotification
import notification.AssignedNotificationType
import notification.AssignedNotificationRequestBody

import sn.c_2

import java.util.concurrent.atomic.AtomicBoolean
import java.time.Instant

/**
 * Assigned notifications are read from the local database; posting and fetching all notifications
 * go through ApiService.
 */
internal class NotificationRepositoryImpl(
    appDatabase: DatabaseProvider,
    private val inControlRepository: ApiService
) :
    NotificationRepository {

    private val assignedNotificationDao = appDatabase.getMigrationDao()

    /** Set to true by [ContainerToDomainMapper] when it maps a notification container. */
    val cacheLoaded = AtomicBoolean(false)

    override fun refreshAssignedNotifications(): c_2 =
        c_2(RefreshAction(this, 2), 0)

    /**
     * Each emission from the DAO is mapped to domain objects; an empty entity list yields an empty
     * list.
     */
    override fun getAssignedNotifications(contractNumber: String): Observable<List<DomainAssignedNotification>> =
        assignedNotificationDao.loadReadings(contractNumber).map(EntitiesToDomainMapper)

    override fun postAssignedNotifications(
        contractNumber: String,
        assignedNotificationRequestBody: AssignedNotificationRequestBody
    ): CompletableFromSingle<*> {
        val response = inControlRepository
            .postAssignedNotifications(
                contractNumber,
                RemoteAssignedNotificationsRequestBody.fromDomain2(assignedNotificationRequestBody)
            )
        // Order matters: ApiResponseConverter unwraps the raw response before
        // AssignedNotificationsMapper, and the transform then needs the mapped domain list.
        val unwrapped = SingleMap(response, ApiResponseConverter(ApiResponse::class.java))
        val mapped = SingleMap(unwrapped, AssignedNotificationsMapper)
        // The transform gets this repository and the contract number along with the mapped list.
        val transformed = SingleFlatMap(mapped, AssignedNotificationsTransform(this@NotificationRepositoryImpl, contractNumber))
        return CompletableFromSingle(transformed)
    }

    override fun getAllNotifications(): SingleMap<*, *> {
        val allNotifications = inControlRepository.getAllNotifications()
        // Unwrapping must run first, because GetAllNotificationsMapper expects the converted
        // response.
        val unwrapped = SingleMap(allNotifications, ApiResponseConverter(ApiResponse::class.java))
        return SingleMap(unwrapped, GetAllNotificationsMapper)
    }

    override fun readUnreadNotifications(): MaybeCreate<*> =
        MaybeCreate(FirstSessionHandler(this, 0))

    private object EntitiesToDomainMapper : Function1<List<AssignedNotificationEntity>, List<DomainAssignedNotification>> {
        override fun invoke(notificationEntities: List<AssignedNotificationEntity>): List<DomainAssignedNotification> =
            notificationEntities.map {
                // A missing validFrom or validTo becomes Instant.MIN or Instant.MAX, so an entity
                // with neither is valid over the full range.
                DomainAssignedNotification(
                    type = when (it.type) {
                        // This when has no else branch, so adding an entity type fails compilation
                        // until it is mapped here.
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
