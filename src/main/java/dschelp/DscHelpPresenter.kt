/*
 * On each resume, reads the stored user data off the main thread. If the data holds a help URL,
 * the URL is parsed and passed to the view; read errors are ignored.
 */
package dschelp

import android.net.Uri
import app.scheduling.SchedulerProvider
import app.userdata.UserDataRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Shows the help link of the customer's stored user data (DscLinkout), when there is one. */
class DscHelpPresenter(
    private val view: DscHelpView,
    private val userDataRepository: UserDataRepository,
    private val schedulers: SchedulerProvider,
) {
    private val disposables = CompositeDisposable()

    fun onResume() {
        // Clearing first drops any read still running from an earlier resume, so at most one read
        // is active.
        disposables.clear()
        disposables.add(
            userDataRepository.getUserDataOffline()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler)
                .subscribe({ userData ->
                    userData.orElse(null)?.dscUrl?.let { view.showHelpUri(Uri.parse(it)) }
                }, {})
        )
    }
}
