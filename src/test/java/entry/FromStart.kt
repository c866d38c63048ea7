package entry

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bravara.zuhauseplus.app.ReleaseApp
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StandInSettings
import stubs.server.BackendServer

/**
 * The app as ./start runs it, for tests that tap on from there (with @LazyApplication ON): the
 * stand-in server, the app pointed at it, the manifest's application and its launcher activity.
 */
internal class FromStart {
    val server: BackendServer = BackendServer.start()

    fun launch(): EntryMainActivity {
        StandInSettings.pointAppAt(server)
        val app = RuntimeEnvironment.getApplication() as ReleaseApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(EntryMainActivity::class.java, launch).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the view as a finger would, then lets the main looper run what the tap posted. */
    fun tap(view: View?) {
        view!!.performClick()
        idle()
    }

    /** Lets the main looper and the app's background work run until [done] holds (at most 15 s). */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > until) throw AssertionError("Timed out")
            Thread.sleep(50)
            idle()
        }
    }

    /** The dialogs that stand over the activity now. */
    fun dialogs(activity: EntryMainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    /** The shown view whose text is [text], under [root]. */
    fun withText(root: View, text: String): View = find(root) { it is TextView && it.isShown && it.text.toString() == text }
        ?: throw AssertionError("No view shows \"$text\"")

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The app locks RxJavaPlugins at its start; the next app started in this JVM needs them open. */
    fun stop() {
        server.stop()
        listOf("auth0.token_url", "auth0.username", "auth0.password", "quatato.touchpoint_uri", "quatato.host").forEach(System::clearProperty)
        RxJavaPlugins::class.java.getDeclaredMethod("unlock").apply { isAccessible = true }.invoke(null)
        RxJavaPlugins.reset()
    }
}
