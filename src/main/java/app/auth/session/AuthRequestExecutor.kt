/*
 * Runs callbacks given to a inline; requests given to b go to the IO scheduler when b is called on
 * the main thread, and run on the calling thread otherwise.
 */
package app.auth.session

import app.scheduling.SchedulerProvider
import com.auth0.android.request.internal.a_2
import com.auth0.android.request.internal.k_2

class AuthRequestExecutor(
    val schedulerProvider: SchedulerProvider
) : k_2 {

    override fun a(runnable: Runnable) {
        runnable.run()
    }

    override fun b(request: a_2) {
        if (schedulerProvider.isMainThread) {
            schedulerProvider.ioScheduler.scheduleDirect(request)
        } else {
            request.run()
        }
    }

}
