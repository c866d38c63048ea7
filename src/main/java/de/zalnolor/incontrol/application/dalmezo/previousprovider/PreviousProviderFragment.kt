/*
 * Drives the previous-provider search screen. Provider events from the view model either hand
 * arguments for the next screen to the parent actions, or change the provider list and text field.
 * SaveProviderEvent leads to GarreNia arguments and SaveClearingCaseEvent to clearing-case
 * arguments, both built from the event's state, provider name and id. Typed text is debounced
 * before it reaches the view model's search. The parent is resolved in onViewCreated, so events
 * that use it need the view first.
 */
package de.zalnolor.incontrol.application.dalmezo.previousprovider

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.i0_2
import app.evdeno.GarreNiaClearingCaseArguments
import garrenia.GarreNiaFragmentArguments
import app.meterreading3.resolveDependency
import app.dalmezo.provider.OnDismissEvent
import app.dalmezo.provider.OnNoProviderEvent
import app.dalmezo.provider.OnNoneSelectedEvent
import app.dalmezo.provider.OnProviderSelectedEvent
import app.dalmezo.provider.PreviousProviderActions
import app.dalmezo.provider.PreviousProviderEvent
import app.dalmezo.provider.SaveClearingCaseEvent
import app.dalmezo.provider.SaveProviderEvent
import app.dalmezo.provider.PreviousProviderFragmentArguments
import app.databinding.PreviousProviderBinding

class PreviousProviderFragment : Hilt_PreviousProviderFragment<PreviousProviderFragmentArguments, PreviousProviderBinding, PreviousProviderEvent, PreviousProviderFragmentViewModel>() {

    private lateinit var parent: PreviousProviderActions

    /**
     * Bound to the main looper, so the delayed search calls the view model on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var searchRunnable: Runnable? = null

    override fun onEvent(event: PreviousProviderEvent) {
        return when (event) {
            is SaveProviderEvent -> {
                parent.onSearchResult(GarreNiaFragmentArguments(event.dalmeZoState, event.providerName, event.providerId))
            }
            is SaveClearingCaseEvent -> {
                parent.onItemSelected(GarreNiaClearingCaseArguments(event.dalmeZoState, event.providerName, event.providerId))
            }
            is OnDismissEvent -> {
                parent.onRetry()
            }
            is OnProviderSelectedEvent -> {
                currentBinding.providerList.visibility = View.GONE
                currentBinding.providerEditText.setText(event.providerName)
            }
            is OnNoProviderEvent -> {
                currentBinding.providerList.visibility = View.VISIBLE
            }
            is OnNoneSelectedEvent -> {
                i0_2.s(currentBinding.providerEditText)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, PreviousProviderActions::class.java)
        viewModel.providerText.observe(viewLifecycleOwner) { text ->
            searchRunnable?.let(handler::removeCallbacks)
            searchRunnable = Runnable { viewModel.onProviderTyped(text) }
            handler.postDelayed(searchRunnable!!, 500L)
        }
    }
}
