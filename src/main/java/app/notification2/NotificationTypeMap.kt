/*
 * Builds, once when the object is first used, an int table sized to the number of
 * AssignedNotificationType values, where the slot at ContractTypeMapper.ordinal(n) receives n for
 * each n from 1 to 9.
 */
package app.notification2

import notification.AssignedNotificationType
import dialogstyle.ContractTypeMapper

object NotificationTypeMap {
    // Maps the ordinal of each type value to the value itself
    val notificationTypeIndexes = IntArray(AssignedNotificationType.values().size).apply {
        // Each assignment sits in its own try, so a NoSuchFieldError skips only that slot and
        // leaves it 0; other errors, such as an index past the array end, are not caught.
        try {
            this[ContractTypeMapper.ordinal(1)] = 1
        } catch (e: NoSuchFieldError) {
        }
        try {
            this[ContractTypeMapper.ordinal(2)] = 2
        } catch (e: NoSuchFieldError) {
        }
        try {
            this[ContractTypeMapper.ordinal(3)] = 3
        } catch (e: NoSuchFieldError) {
        }
        try {
            this[ContractTypeMapper.ordinal(4)] = 4
        } catch (e: NoSuchFieldError) {
        }
        try {
            this[ContractTypeMapper.ordinal(5)] = 5
        } catch (e: NoSuchFieldError) {
        }
        try {
            this[ContractTypeMapper.ordinal(6)] = 6
        } catch (e: NoSuchFieldError) {
        }
        try {
            this[ContractTypeMapper.ordinal(7)] = 7
        } catch (e: NoSuchFieldError) {
        }
        try {
            this[ContractTypeMapper.ordinal(8)] = 8
        } catch (e: NoSuchFieldError) {
        }
        try {
            this[ContractTypeMapper.ordinal(9)] = 9
        } catch (e: NoSuchFieldError) {
        }
    }
}
