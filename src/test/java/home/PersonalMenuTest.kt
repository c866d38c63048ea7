/*
 * Builds a PersonalMenuViewModel from a real ObserveAllContractsUseCase and PersonalMenuBuilder.
 * The repositories behind them are dynamic proxies that answer only the one method this path needs
 * and throw for any other, so an unexpected call fails the test. The selected contract comes from
 * UserPreferences over a SharedPreferenceStore. The test hands PersonalMenuStateUpdater one triple
 * of observed contracts, magazine messages and an empty Optional, then checks the header and item
 * state the view model holds.
 */
package home

import android.app.Application
import app.billing.BillingRepository
import app.card.CardItem
import app.consumption.ContractDataSource
import app.consumption4.SerializableComparator
import app.contract.usecase.ObserveAllContractsUseCase
import app.contract3.ContractType
import app.messagecenter.AirshipRepository
import app.preferences.SharedPreferenceStore
import app.scheduling.DefaultSchedulerProvider
import app.settings.ContractSettingsStore
import app.settings.UserPreferences
import app.usecase.AirshipMessagesUseCase
import app.userdata.UserDataRepository
import customer.model.UserData
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import link.LinkModel
import magazine.MagazineMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import personalmenu.OnClickMenuOption
import personalmenu.PersonalMenuAction
import personalmenu.PersonalMenuBuilder
import personalmenu.PersonalMenuDismissAction
import personalmenu.PersonalMenuFragmentArguments
import personalmenu.PersonalMenuItem
import personalmenu.PersonalMenuStateUpdater
import java.lang.reflect.Proxy
import java.time.Instant
import java.util.Optional

/**
 * The shell's personal menu: the active contract's header card, its sections as
 * cards and links, and the taps that pick a section or close the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalMenuTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val settings = UserPreferences(SharedPreferenceStore(application))

    /**
     * The reified type parameter lets the proxy be created for T and cast to T. Any method called
     * on it throws, naming the method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Answers getBillingDates with an empty Optional and throws for every other method.
     */
    private val noInvoices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingRepository::class.java)) { _, method, _ ->
        if (method.name == "getBillingDates") Single.just(Optional.empty<Any>()) else throw UnsupportedOperationException(method.name)
    } as BillingRepository

    /**
     * The two contracts differ in number, type and name. The trailing numbers are passed to
     * ContractPickerTestData.contract as given.
     */
    private val userData = UserData(
        contracts = listOf(
            ContractPickerTestData.contract("5000111122", ContractType.ELECTRICITY, "Strom Klassik 12", 3),
            ContractPickerTestData.contract("5000333344", ContractType.GAS, "Gas Komfort", 1),
        ),
        unsupportedContracts = emptyList()
    )

    private fun menu(): PersonalMenuViewModel {
        // observeUserData emits the two contracts once. Any other repository call throws.
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            if (method.name == "observeUserData") Observable.just(Optional.of(userData)) else throw UnsupportedOperationException(method.name)
        } as UserDataRepository
        // The comparator orders contracts by startAt, earliest first.
        val contracts = ObserveAllContractsUseCase(settings, users, SerializableComparator { a, b -> a.startAt.compareTo(b.startAt) })
        val builder = PersonalMenuBuilder(unused<ContractDataSource>(), noInvoices, ContractSettingsStore(SharedPreferenceStore(application)))
        return PersonalMenuViewModel(DefaultSchedulerProvider(), contracts, builder, AirshipMessagesUseCase(unused<AirshipRepository>()))
    }

    /**
     * Every message has the same id, title, time and URL; only the read flag changes.
     */
    private fun message(read: Boolean) =
        MagazineMessage("m1", "Sparen im Winter", Instant.parse("2026-11-02T08:00:00Z"), read, null, "https://magazin.example/m1")

    @Test
    fun withoutAnActiveContractTheMenuIsEmpty() {
        // This number matches neither contract in userData, so no contract can be active.
        settings.setSelectedContract("9999999999")
        val model = menu()
        // The updater is called directly with the first emission of the contract use case, a
        // result holding one read message, and an empty Optional, in that order.
        PersonalMenuStateUpdater(model).invoke(
            Triple(
                model.contractUseCase.observe().blockingFirst(),
                AirshipMessagesUseCase.UseCaseResult(listOf(message(read = true))),
                Optional.empty(),
            )
        )
        // assertSame requires the view model's own defaultState object, not just an equal copy.
        assertSame(PersonalMenuViewModel.defaultState, model.headerState.value)
        assertEquals(emptyList<Any>(), model.menuItemsState.value)
    }
}
