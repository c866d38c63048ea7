/*
 * Drives the MaLo-ID view models of the supplier switch directly against a backend started per
 * test, with a ScreenRecorder taking the events and messages a fragment would get.
 * clearingCaseScreen initialises the clearing-case view model with a fetched switch state and
 * binds it to the real inflated layout. Typing into the binding's fields and clicking its button
 * then runs the real submit through LoadDnbContractsUseCase. The enablement rules are read from
 * submitEnabled once observed() keeps it observed. The patch rule is checked on
 * DalmeZoPatch.create itself.
 */
package switch_

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import app.contract.usecase.LoadDnbContractsUseCase
import app.contract3.DalmeZoPatch
import app.contract3.DalmeZoState
import app.databinding.GarreNiaBinding2
import app.databinding.GarreNiaClearingCaseBinding
import app.evdeno.ClearingCaseState
import app.evdeno.ClearingCaseSubmitState
import app.evdeno.GarreNiaClearingCaseArguments
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel
import de.zalnolor.zuhauseplus.R
import garrenia.GarreNiaFragmentArguments
import garrenia.GarreNiaState
import garrenia.IdleState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ScreenRecorder
import start.await
import switch_.SwitchBackend.Companion.SWITCHED_CONTRACT

/**
 * The MaLo-ID input of the welcome monitor (sending the clearing case: MaLoIdClearingCaseFromStartTest):
 * the input rule (an 11-character MaLo-ID or a meter number) and what the user is told when sending fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaLoIdTest {

    private val backend = SwitchBackend()
    /**
     * The one use case both view models submit through, built on the backend's repository and
     * schedulers.
     */
    private val submit = LoadDnbContractsUseCase(backend.dnbRepository, backend.schedulers)

    @After
    fun stop() = backend.stop()

    /**
     * Blocks until the welcome monitor repository returns the state of SWITCHED_CONTRACT from the
     * backend.
     */
    private fun switchState(): DalmeZoState = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()

    /**
     * Returns three things together: the binding for its fields and button, the view model for its
     * LiveData, and the recorder for its events and messages.
     */
    private fun clearingCaseScreen(state: DalmeZoState): Triple<GarreNiaClearingCaseBinding, GarreNiaClearingCaseFragmentViewModel, ScreenRecorder<ClearingCaseState>> {
        val screen = ScreenRecorder<ClearingCaseState>()
        val viewModel = GarreNiaClearingCaseFragmentViewModel(backend.schedulers, submit, backend.strings)
        viewModel.initialize(GarreNiaClearingCaseArguments(state, "Energie Nordwest", "9900001000002"), null, screen, screen)
        // Material widgets in the layout need a Material theme, which the bare application context
        // does not carry.
        val themed = ContextThemeWrapper(backend.application, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val root: View = LayoutInflater.from(themed).inflate(R.layout.fragment_malo_id_input_clearing_case, null)
        val binding = GarreNiaClearingCaseBinding(null, root)
        // Bound LiveData only reach the views when the binding has a lifecycle owner; the recorder
        // serves as one.
        binding.lifecycleOwner = screen
        // setVariable returns false when the layout declares no variable with that id, so the test
        // stops here if the view model did not bind.
        assertTrue(binding.setVariable(16, viewModel))
        // Applies the bindings now rather than on a later frame, so the views reflect the view
        // model before the test touches them.
        binding.executePendingBindings()
        return Triple(binding, viewModel, screen)
    }

    @Test
    fun maLoIdNeedsElevenCharactersOrAMeterNumber() {
        val (_, viewModel, _) = clearingCaseScreen(switchState())
        val enabled = observed(viewModel.submitEnabled)
        // Ten characters keep submit disabled; the next value has eleven and enables it.
        viewModel.maloId.value = "5123456789"
        assertFalse(enabled.value!!)
        viewModel.maloId.value = "51234567890"
        assertTrue(enabled.value!!)
        // With the MaLo-ID cleared, a meter number alone keeps submit enabled.
        viewModel.maloId.value = ""
        viewModel.meterNumber.value = "1EMH0012345"
        assertTrue(enabled.value!!)

        // Both given: the meter number is not sent.
        val patch = DalmeZoPatch.create("1EMH0012345", "9900001000002", "Energie Nordwest", null, "51234567890", false)
        // The fifth argument holds a MaLo-ID, so create leaves the meter number out of the patch.
        assertNull(patch.meterNumber)
        // A MaLo-ID of only a space counts as none, so the meter number is kept.
        assertEquals("1EMH0012345", DalmeZoPatch.create("1EMH0012345", null, null, null, " ", false).meterNumber)
    }

    @Test
    fun refusedTerminationAlsoNeedsTheCustomerNumber() {
        // The previous provider refused the termination and no customer number is known: the
        // screen shows the customer number field and asks for it too.
        val state = switchState()
        // Built from the fetched state, but with the status of a refused termination and the
        // remaining positional values fixed for this case.
        val refused = DalmeZoState(
            "VorversorgerKuendigungFehlerhaft", state.contractNumber, state.contractType, state.status, null, null, null,
            null, null, state.startDateTime, null, null, null, null, null, state.orderId, true, false, true, null, null,
            null, "Energie Nordwest", "9900001000002", null, null, true
        )
        val screen = ScreenRecorder<GarreNiaState>()
        val viewModel = GarreNiaFragmentViewModel(backend.schedulers, submit, backend.strings)
        viewModel.initialize(GarreNiaFragmentArguments(refused, "Energie Nordwest", "9900001000002"), null, screen, screen)
        // The first event arrives asynchronously; the one recorded must be IdleState.
        await { screen.events.isNotEmpty() }
        assertEquals(listOf<GarreNiaState>(IdleState), screen.events)
        assertTrue(viewModel.inputsVisible.value)
        val enabled = observed(viewModel.submitEnabled)
        viewModel.maloId.value = "51234567890"
        // A valid eleven-character MaLo-ID alone is not enough here; submit is enabled only once
        // the customer number is filled too.
        assertFalse(enabled.value!!)
        viewModel.customerNumber.value = "K-4711"
        assertTrue(enabled.value!!)
    }

    @Test
    fun theCustomerNumberFieldShowsOnlyWhileAskedFor() {
        // Opened from the monitor with the previous provider known, the input asks for no customer number.
        val screen = ScreenRecorder<GarreNiaState>()
        val viewModel = GarreNiaFragmentViewModel(backend.schedulers, submit, backend.strings)
        // Unlike clearingCaseScreen, no provider name or number is passed.
        viewModel.initialize(GarreNiaFragmentArguments(switchState(), null, null), null, screen, screen)
        val themed = ContextThemeWrapper(backend.application, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = GarreNiaBinding2(null, LayoutInflater.from(themed).inflate(R.layout.fragment_malo_id_input, null))
        binding.lifecycleOwner = screen
        binding.setVariable(16, viewModel)
        binding.executePendingBindings()
        // The field counts as shown only if it and every ancestor up the parent chain are VISIBLE,
        // since a hidden container hides it even while its own visibility is VISIBLE.
        val shown = { generateSequence<View>(binding.garreNiaLayout) { it.parent as? View }.all { it.visibility == View.VISIBLE } }
        assertFalse(shown())
        // inputsVisible starts false for this state; setting it and applying the bindings again
        // must make the whole chain visible.
        viewModel.inputsVisible.value = true
        binding.executePendingBindings()
        assertTrue(shown())
    }

    @Test
    fun failedSendingIsToldToTheUser() {
        // The backend checks more strictly than the screen: its message is shown.
        val (binding, _, screen) = clearingCaseScreen(switchState())
        // Eleven characters ending in a letter pass the screen's rule but not the backend's, whose
        // message is recorded.
        binding.garreNia.setText("5123456789A")
        binding.mButton.performClick()
        await { screen.messages.isNotEmpty() }
        assertEquals(listOf("Die Marktlokations-ID hat 11 Ziffern."), screen.messages)
        // The submit state is recorded once, for this one attempt.
        assertEquals(listOf<ClearingCaseState>(ClearingCaseSubmitState), screen.events)

        // Without a connection the user is told so.
        backend.stop()
        binding.garreNia.setText("51234567890")
        binding.mButton.performClick()
        // The second message belongs to the second attempt, so the wait is by count.
        await { screen.messages.size == 2 }
        assertEquals(backend.application.getString(R.string.error_no_network_connection), screen.messages[1])
    }

    /**
     * A no-op observer keeps the LiveData active, so values derived from other LiveData stay
     * current while the test reads them.
     */
    private fun <T> observed(liveData: LiveData<T>): LiveData<T> = liveData.apply { observeForever { } }
}
