/*
 * Signs in against a BackendServer through Backend and builds a MeterReadingRepository and a
 * ConsumptionRepositoryImpl on that client. It then asks for the consumption history of one
 * contract. User data is never fetched from the network: a dynamic proxy of UserDataRepository
 * answers only getUserDataOffline, with a fixed UserData, and any other call throws with the
 * method's name. One test expects daily and monthly lists from the server's readings; the other
 * expects an unknown contract number to throw on the call itself.
 */
package home

import android.app.Application
import app.consumption2.ConsumptionRepositoryImpl
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.settings.UserPreferences
import app.userdata.UserDataRepository
import coroutines.ByteBufferFileEncoder
import customer.model.UserData
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Optional

/**
 * The dashboard's consumption: the contract's readings at the backend stand-in
 * turned into daily and monthly consumption.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsumptionTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var consumption: ConsumptionRepositoryImpl
    /**
     * The only contract in the user data is 5000111122, so any other number counts as unknown.
     */
    private val userData = UserData(contracts = listOf(ContractPickerTestData.contract("5000111122")))

    @Before
    fun signIn() {
        backend = Backend(application)
        val store = SharedPreferenceStore(application)
        val cached = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            if (method.name == "getUserDataOffline") Single.just(Optional.of(userData)) else throw UnsupportedOperationException(method.name)
        } as UserDataRepository
        val client = backend.client()
        val readings = MeterReadingRepository(client, UserPreferences(store), ContractSettingsStore(store), CustomerReadingsRequestBuilder(), cached)
        consumption = ConsumptionRepositoryImpl(client, ByteBufferFileEncoder(0), readings)
    }

    /**
     * Each test starts its own server in signIn, so each one stops it here.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun theContractsReadingsGiveItsMonthlyConsumption() {
        // blockingGet subscribes and waits on this thread until the readings have been fetched and
        // turned into the history.
        val history = consumption.calculateConsumption(userData, "5000111122", false).blockingGet()
        assertTrue(history.monthlyConsumptions.isNotEmpty())
        assertTrue(history.dailyConsumptions.isNotEmpty())
    }

    @Test
    fun anUnknownContractIsRefusedAtOnce() {
        // The exception must come from the call itself and not from the returned Single, since
        // nothing inside the lambda subscribes to it.
        assertThrows(IllegalArgumentException::class.java) { consumption.calculateConsumption(userData, "9999999999", false) }
    }
}
