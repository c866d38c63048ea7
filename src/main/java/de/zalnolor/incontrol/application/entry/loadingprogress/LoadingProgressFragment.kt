/*
 * Shows a progress view whose value follows the progress LiveData of a ViewModelStoreProvider
 * resolved once the fragment's view exists; its events are ignored.
 */
package de.zalnolor.incontrol.application.entry.loadingprogress

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.i0_2
import app.callback.LoadingProgressArguments
import app.callback.LoadingProgressEvent
import app.callback.ViewModelStoreProvider
import app.databinding.LoginProgressBinding
import app.meterreading3.resolveDependency

class LoadingProgressFragment :
    Hilt_LoadingProgressFragment<LoadingProgressArguments, LoginProgressBinding, LoadingProgressEvent, LoadingProgressFragmentViewModel>() {


    lateinit var loadingProgressProvider: ViewModelStoreProvider


    override fun onEvent(event: LoadingProgressEvent) = Unit

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so each
        // recreated view registers exactly one fresh observer.
        loadingProgressProvider = resolveDependency(this, ViewModelStoreProvider::class.java)
        loadingProgressProvider.progress.observe(viewLifecycleOwner, Observer {
            // Null emissions leave the progress view as it was.
            if (it != null) {
                currentBinding.progressView.setProgress(i0_2.f0(it.value))
            }
        })
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }

}
