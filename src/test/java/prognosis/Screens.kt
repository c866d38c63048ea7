package prognosis

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.meterreading3.BaseViewModel
import app.meterreading3.Event
import app.meterreading3.ScreenArguments
import app.meterreading3.UiEventHandler
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import org.robolectric.Robolectric
import java.lang.reflect.Proxy

/** The value after a trip through a parcel, as screens and intent extras make it. */
@Suppress("DEPRECATION")
fun <T : Parcelable> T.throughParcel(): T {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable(javaClass.classLoader)!!
    } finally {
        parcel.recycle()
    }
}

/** A tracker that keeps the events the screens log. */
class RecordingTracker {
    val events = mutableListOf<TrackingEvent>()
    val controller = Proxy.newProxyInstance(TrackingController::class.java.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
        if (method.name == "logEvent") events += args[0] as TrackingEvent
        null
    } as TrackingController
}

/** Hands [arguments] to [viewModel] as its screen's fragment does, and returns what it sends. */
fun <SE> initialize(viewModel: BaseViewModel<ScreenArguments, SE>, arguments: ScreenArguments): List<Any?> {
    val received = mutableListOf<Any?>()
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    viewModel.initialize(arguments, null, activity, object : UiEventHandler<SE> {
        override fun handleEvent(e: Event) {
            received += e
        }

        override fun onEvent(event: SE) {
            received += event
        }
    })
    return received
}
