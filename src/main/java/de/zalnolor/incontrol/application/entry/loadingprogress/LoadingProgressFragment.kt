package de.zalnolor.incontrol.application.entry.loadingprogress

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.i0_2
import app.callback.LoadingProgressEvent
import app.callback.ViewModelStoreProvider
import app.databinding.LoginProgressBinding
import app.meterreading3.resolveDependency

class LoadingProgressFragment : Hilt_LoadingProgressFragment() {


    lateinit var loadingProgressProvider: ViewModelStoreProvider


    override fun handleEvent(event: LoadingProgressEvent) = Unit

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Resolved in onViewCreated rather than at construction, so this property must not be read
        // before the view exists.
        loadingProgressProvider = resolveDependency(this, ViewModelStoreProvider::class.java)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        loadingProgressProvider.viewModelStore.observe(viewLifecycleOwner, Observer {
            // Null values are skipped and leave the last shown progress in place.
            if (it != null) {
                (binding as LoginProgressBinding).progressView.progress = i0_2.f0(it.value.toDouble())
            }
        })
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }

}
