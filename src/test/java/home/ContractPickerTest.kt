/*
 * Tests the contract picker's view model, the switch use case and the observe use case with
 * collaborators built by java.lang.reflect.Proxy. cached() answers observeUserData and
 * getUserDataOffline with the given UserData, or with an empty Optional for null, and the tracker
 * only records each call. Every test first stores contract 5000111122 as selected in real shared
 * preferences. ContractPickerTestData builds the ContractContainer values, dated from the first
 * day of the current year.
 */
package home

import android.app.Activity
import android.app.Application
import app.consumption4.SerializableComparator
import app.contract.usecase.ObserveAllContractsUseCase
import app.contract.usecase.SwitchContractUseCase
import app.contract3.BankingAccount
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.contract3.UnsupportedContract
import app.galvitra.GalviTraAction
import app.galvitra.GalviTraArguments
import app.galvitra.NavigateBack
import app.galvitra.ShowRalneRenScreen
import app.preferences.SharedPreferenceStore
import app.scheduling.DefaultSchedulerProvider
import app.settings.UserPreferences
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import contracts.ContractTypeValue
import customer.model.UserData
import de.zalnolor.incontrol.application.galvitra.GalviTraViewModel
import elvavik.ElvaVikViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Optional

/**
 * The shell's contract picker: the customer's contracts, picking one and
 * switching the active contract.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractPickerTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val settings = UserPreferences(SharedPreferenceStore(application))
    private val tracked = mutableListOf<String>()
    /**
     * Returning null from the handler fits only methods that return void or a reference type; a
     * TrackingController method with a primitive return type would throw.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
        tracked += method.name + (args?.toList()?.toString() ?: "")
        null
    } as TrackingController

    /**
     * Two supported contracts that started one and three years ago, plus one unsupported contract
     * with its own title and explanation texts.
     */
    private val userData = UserData(
        contracts = listOf(
            ContractPickerTestData.contract("5000333344", ContractType.GAS, "Gas Komfort", 1),
            ContractPickerTestData.contract("5000111122", ContractType.ELECTRICITY, "Strom Klassik 12", 3),
        ),
        unsupportedContracts = listOf(
            UnsupportedContract("7000999911", ContractType.UNKNOWN, "Wärme Direkt", "Wärmeverträge zeigt die App nicht.", "Nicht unterstützt", "Bitte nutzen Sie das Kundenportal.")
        )
    )

    /**
     * Any method besides these two throws with its name, so a test fails at once if the code under
     * test reaches for more than cached data.
     */
    private fun cached(userData: UserData?): UserDataRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "observeUserData" -> Observable.just(Optional.ofNullable(userData))
                "getUserDataOffline" -> Single.just(Optional.ofNullable(userData))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserDataRepository

    /**
     * Orders contracts by startAt ascending: with startYearsAgo 3 and 1, the electricity contract
     * that started three years back comes before the gas contract.
     */
    private val byStart = SerializableComparator { a, b -> a.startAt.compareTo(b.startAt) }

    @Test
    fun anUnsupportedContractIsExplainedAndBackCancels() {
        settings.setSelectedContract("5000111122")
        // The view model gets its contracts from ObserveAllContractsUseCase over the cached proxy,
        // sorted by byStart.
        val picker = GalviTraViewModel(DefaultSchedulerProvider(), ObserveAllContractsUseCase(settings, cached(userData), byStart))
        val screen = ScreenEvents<GalviTraAction>()
        screen.attach(picker, GalviTraArguments(1000))

        // The first entry of the current contracts state is cast to ElvaVikViewModel and clicked;
        // the events checked below show that it stands for the unsupported contract.
        picker.onElvaVikClicked(picker.contractsState.value.first() as ElvaVikViewModel)
        picker.isContractAdded()
        // The events are read after idle(), in this order: ShowRalneRenScreen for 7000999911, then
        // NavigateBack with RESULT_CANCELED as its result_code.
        screen.idle()
        val explained = screen.screenEvents[0] as ShowRalneRenScreen
        assertEquals("7000999911", explained.arguments.contractNumber)
        assertEquals(Activity.RESULT_CANCELED, (screen.screenEvents[1] as NavigateBack).result.getInt("result_code"))
    }

    @Test
    fun switchingNeedsCachedDataAndAKnownContract() {
        settings.setSelectedContract("5000111122")
        val switch = SwitchContractUseCase(cached(userData), settings, tracker)
        // Switching to the contract that is already selected gives NoChangeRequired; only the
        // class of the result is compared.
        assertEquals(
            SwitchContractUseCase.ContractSwitchResult.NoChangeRequired::class,
            switch.switchContract("5000111122")::class
        )
        // An unknown number throws IllegalArgumentException and missing user data throws
        // IllegalStateException; the last two assertions prove that none of the three calls
        // changed the selection or reached the tracker.
        assertThrows(IllegalArgumentException::class.java) { switch.switchContract("1234567890") }
        assertThrows(IllegalStateException::class.java) {
            SwitchContractUseCase(cached(null), settings, tracker).switchContract("5000333344")
        }
        assertEquals("5000111122", settings.selectedContract)
        assertEquals(emptyList<String>(), tracked)
    }

    @Test
    fun withoutUserDataThereAreNoContractsAndNoActiveOne() {
        settings.setSelectedContract("5000111122")
        // blockingFirst takes the first emission of the observed contracts, built here from an
        // empty Optional.
        val result = ObserveAllContractsUseCase(settings, cached(null), byStart).observe().blockingFirst()
        assertEquals(emptyList<Any>(), result.contracts)
        assertEquals(null, result.activeContract)
        assertEquals(false, result.hasMultipleContracts)
    }
}

/** Contracts of the signed-in customer as the app keeps them. */
object ContractPickerTestData {
    /**
     * The defaults give an electricity contract named like the other test contracts that started
     * three years ago.
     */
    fun contract(number: String, type: ContractType = ContractType.ELECTRICITY, name: String = "Strom Klassik 12", startYearsAgo: Long = 3): ContractContainer {
        // withDayOfYear(1).atStartOfDay() is midnight on 1 January this year; the start dates go
        // startYearsAgo years back from it (three by default), one date is five years ahead, and
        // one is the day before the next 1 January.
        val turnusStart = LocalDate.now().withDayOfYear(1).atStartOfDay()
        return ContractContainer(
            number, type, Optional.empty(), name,
            turnusStart.minusYears(startYearsAgo), turnusStart.minusYears(startYearsAgo), turnusStart.plusYears(5), Optional.empty(), emptyList(),
            Optional.empty(), "Bankeinzug", BankingAccount(null, null, "DE89370400440532013000", "COBADEFFXXX", "Beispielbank", "Erika Muster"),
            emptyList(), emptyList(), name, Optional.empty(), null, Optional.empty(), Optional.empty(),
            turnusStart.plusYears(1).minusDays(1), null, emptyList(), turnusStart, null, null, Optional.empty(), 2, Optional.empty()
        )
    }
}
