package entry

import android.content.Intent
import de.zalnolor.incontrol.application.downtime.DowntimeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * Downtime: while the App API is down for maintenance, the start's health check finds it
 * and the app shows the downtime screen with the server's title and message.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DowntimeFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun duringADowntimeTheStartShowsTheServersMaintenanceMessage() {
        app.server.startDowntime()
        val entry = app.launch()
        var started: Intent? = null
        app.await {
            app.settle(1)
            started = shadowOf(entry).nextStartedActivity?.takeIf { it.component?.className == DowntimeActivity::class.java.name }
            started != null
        }
        val downtime = Robolectric.buildActivity(DowntimeActivity::class.java, started).setup().get()
        assertTrue(app.texts(downtime.window.decorView).containsAll(
            listOf("Wartungsarbeiten", "Wegen Wartungsarbeiten ist die App vorübergehend nicht erreichbar.")))
    }
}
