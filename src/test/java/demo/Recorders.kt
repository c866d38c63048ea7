package demo

import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import java.lang.reflect.Proxy

/** The tracking events the screens logged, in order. */
class TrackedEvents {
    val events = mutableListOf<TrackingEvent>()
    val tracker: TrackingController =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
            if (method.name == "logEvent") events += args[0] as TrackingEvent
            null
        } as TrackingController
}

/** An implementation of a screen's host ([T]) that keeps the calls it gets, with their arguments. */
class HostCalls<T>(type: Class<T>) {
    val calls = mutableListOf<Pair<String, List<Any?>>>()
    val host: T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        null
    })
}
