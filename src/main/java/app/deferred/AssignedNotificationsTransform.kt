package app.deferred

import io.reactivex.rxjava3.core.Completable

import app.notification2.AssignedNotification as AssignedNotificationEntity
import notification.AssignedNotification
import java.time.Instant

internal class AssignedNotificationsTransform(
    private val repository: NotificationRepositoryImpl,
    private val contractNumber: String
) : Function1<List<AssignedNotification>, Completable> {
    /**
     * The contract's stored notifications are replaced by the mapped list: the delete runs before
     * the insert, so an empty list leaves the contract with none. Instant.MIN and Instant.MAX stand
     * for an open bound and are stored as null; every row gets id 0 and the contract number.
     */
    override fun invoke(assignedNotifications: List<AssignedNotification>): Completable = Completable.defer {
        val entities = ArrayList<AssignedNotificationEntity>(assignedNotifications.size)
        for (notification in assignedNotifications) {
            val start = notification.validity.start
            val end = notification.validity.endInclusive
            entities.add(
                AssignedNotificationEntity(
                    0L,
                    notification.type.ordinal + 1,
                    notification.title,
                    notification.text,
                    notification.linkTitle,
                    notification.linkUrl,
                    start.takeUnless { it == Instant.MIN || it == Instant.MAX },
                    end.takeUnless { it == Instant.MIN || it == Instant.MAX },
                    contractNumber
                )
            )
        }
        repository.assignedNotificationDao.deleteById(contractNumber)
            .andThen(repository.assignedNotificationDao.saveAll(entities))
    }
}
