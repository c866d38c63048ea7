/*
 * Each instance fills primary, secondary and state through one constructor, and each method casts
 * those slots back to the types its job expects. removeContractData needs the first constructor,
 * create the second, and getValue with initialize and publish the third. Calling a method on an
 * instance built by another constructor throws ClassCastException at the cast.
 */
package reminder.settings

import android.os.PersistableBundle
import app.context.ActivityProvider as ContextProvider
import app.contract2.ContractSource
import app.lazyvalue.InitializedValue
import app.lazyvalue.UninitializedValue
import lockscreen.LockScreenNavigator
import app.meterreading4.MeterReadingRepository
import app.meterreading4.MeterReadingRepository as MeterReadingRepositoryImpl
import remindermanager.ReminderNotificationManager
import app.settings.ContractSettingsStore
import kotlin.reflect.KProperty

/**
 * Holder shared by three jobs, each set up by its own constructor: removing a contract's
 * reminder data, creating reminder notification tasks and computing a value lazily.
 */
open class ContractRemover {
    val primary: Any?
    val secondary: Any?
    var state: Any?

    constructor(
            reminderNotificationManager: ReminderNotificationManager,
            settingsStore: ContractSettingsStore?,
            contextProvider: ContextProvider
    ) {
        // Used by removeContractData; a null settings store makes that method's cast throw.
        primary = reminderNotificationManager
        secondary = settingsStore
        state = contextProvider
    }

    constructor(
            contractRepository: ContractSource,
            meterReadingsRepository: MeterReadingRepositoryImpl?,
            appActions: LockScreenNavigator
    ) {
        // Used by create; a null readings repository makes create's cast to the non-null type
        // throw.
        primary = contractRepository
        secondary = meterReadingsRepository
        state = appActions
    }

    constructor(initializer: () -> Any?, callback: (Any?) -> Unit) {
        primary = initializer
        secondary = callback
        // Starts uninitialized so that the first getValue runs initialize.
        state = UninitializedValue<Any?>()
    }

    fun create(id: Int, providerInfo: PersistableBundle): ReminderNotificationFactory.ReminderNotificationTask {
        return ReminderNotificationFactory.ReminderNotificationTask(
                id,
                providerInfo,
                primary as ContractSource,
                secondary as MeterReadingRepository,
                state as LockScreenNavigator
        )
    }

    /**
     * Property-delegate getter: the first read runs initialize and replaces state with
     * InitializedValue holding the result, so later reads return that cached value, null included,
     * without running initialize again.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val current = state
        return when (current) {
            is InitializedValue<*> -> current.value
            is UninitializedValue<*> -> {
                val value = initialize()
                state = InitializedValue(value)
                value
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Open so that a subclass can compute the value instead of the initializer lambda.
     */
    @Suppress("UNCHECKED_CAST")
    open fun initialize(): Any? {
        return (primary as () -> Any?).invoke()
    }

    /**
     * Does nothing unless a reminder time is stored. Otherwise it clears the description,
     * frequency and time, then cancels the reminder for the current activity.
     */
    fun removeContractData(contractNumber: String) {
        val settingsStore = secondary as ContractSettingsStore
        if (settingsStore.getReminderTime(contractNumber) != null) {
            settingsStore.setReminderTimeDescription(contractNumber, null)
            settingsStore.setReminderFrequency(null, contractNumber)
            settingsStore.setReminderTime(contractNumber, null)
            (primary as ReminderNotificationManager).cancelReminder((state as ContextProvider).getCurrentActivity(), contractNumber)
        }
    }

    /**
     * Passes the value to the callback that the third constructor received.
     */
    @Suppress("UNCHECKED_CAST")
    open fun publish(value: Any?) {
        (secondary as (Any?) -> Unit).invoke(value)
    }
}
