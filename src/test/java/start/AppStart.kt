package start

import android.app.Service
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponentImpl
import com.bravara.zuhauseplus.app.ReleaseApp
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.time.Duration

/**
 * The app as ./start runs it, for tests that tap on from there (with @LazyApplication(LazyLoad.ON)):
 * the stand-in server, the app pointed at it, the manifest's application and its launcher activity
 * launched from the launch intent. [launch] starts a phone on which no one signed in; [start] one on
 * which the stand-in's customer signed in before (through the app's own session): the services the
 * app starts run, its background work let finish and the first announcement closed, the dashboard
 * in the drawer. [stop] after each test.
 */
internal class AppStart(val server: BackendServer = BackendServer.start()) {
    lateinit var app: ReleaseApp
    lateinit var activity: EntryMainActivity

    /** The start of a phone on which no one signed in yet. */
    fun launch(): EntryMainActivity {
        releaseWorkManager()
        StandInSettings.pointAppAt(server)
        app = RuntimeEnvironment.getApplication() as ReleaseApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(EntryMainActivity::class.java, launch).setup().get()
        idle()
        return activity
    }

    /**
     * [intent]: what the app is opened with (a deep link, a notification's); the launcher's when null.
     * [customer]: another connected login of the stand-in's data (with contracts of its own).
     */
    fun start(
        intent: android.content.Intent? = null, closeNotices: Boolean = true,
        customer: String = CUSTOMER, password: String = PASSWORD,
    ): AppStart {
        releaseWorkManager()
        StandInSettings.pointAppAt(server)
        app = RuntimeEnvironment.getApplication() as ReleaseApp
        val component = app.componentManager.generatedComponent() as AppComponentImpl
        component.authRepositoryImpl.get().authenticate(customer, password).blockingAwait()
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(EntryMainActivity::class.java, launch).setup().get()
        settle(40)
        if (!closeNotices) return this
        // The notices of the contracts stand over the dashboard; the user closes them.
        tap(viewOf<android.widget.ImageButton>(activity.window.decorView))
        settle(8)
        return this
    }

    /**
     * Opens the drawer with its button and taps the menu row of [title] (scrolled to). The drawer opens and closes
     * with an animation that Robolectric does not draw: the drawer slides open in a frame drawn here
     * (DrawerLayout.computeScroll), and its end of closing (onDrawerClosed) is called here.
     */
    fun openFromMenu(title: String) {
        val drawer = fragment<PersonalDrawerFragment>()!!
        tap(viewOf<android.widget.ImageButton>(drawer.requireView()))
        settle(4)
        viewOf<androidx.drawerlayout.widget.DrawerLayout>(drawer.requireView())!!.computeScroll()
        idle()
        val menu = viewOf<RecyclerView>(fragment<PersonalMenuFragment>()!!.requireView())!!
        // Rows below the screen's end are laid out once the list is scrolled to them.
        var position = 0
        while ((0 until menu.childCount).none { title in texts(menu.getChildAt(it)) } && position < menu.adapter!!.itemCount) {
            menu.scrollToPosition(position++)
            idle()
        }
        tap((0 until menu.childCount).map { menu.getChildAt(it) }.first { title in texts(it) })
        settle(2)
        drawer.onDrawerClosed(menu)
        settle(6)
    }

    /** Lets the main looper, the background work and the services the app starts run. */
    fun settle(rounds: Int = 8) {
        repeat(rounds) {
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).nextStartedService?.let { started ->
                @Suppress("UNCHECKED_CAST")
                val service = Class.forName(started.component!!.className) as Class<Service>
                Robolectric.buildService(service, started).create().startCommand(0, 1)
            }
        }
    }

    /** The shown fragments of the activity and their children, depth first. */
    fun fragments(manager: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        manager.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> fragment(): T? = fragments().filterIsInstance<T>().firstOrNull()

    /** The texts the shown view tree holds. */
    fun texts(view: View = activity.window.decorView): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Taps the view as a finger would, then lets the main looper run what the tap posted. A finger
     * reaches only a view that is shown, has a size and, once scrolled into view, stands on the screen.
     */
    fun tap(view: View?) {
        view!!
        val name = "${view.javaClass.simpleName} ${texts(view)}"
        if (!view.isShown) throw AssertionError("$name is not shown")
        if (view.width == 0 || view.height == 0) throw AssertionError("$name is ${view.width}x${view.height} px")
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle()
        if (!view.getGlobalVisibleRect(android.graphics.Rect())) throw AssertionError("$name is not on the screen")
        view.performClick()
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
    fun dialogs(activity: EntryMainActivity = this.activity) =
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
        listOf("auth0.token_url", "auth0.username", "auth0.password", "quatato.touchpoint_uri", "quatato.host", "airship.device_url").forEach(System::clearProperty)
        RxJavaPlugins::class.java.getDeclaredMethod("unlock").apply { isAccessible = true }.invoke(null)
        RxJavaPlugins.reset()
        releaseWorkManager()
    }

    /** The app's sync scheduler initializes WorkManager once per process; each start builds a new app. */
    private fun releaseWorkManager() {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    companion object {
        /** The stand-in's first customer (stubs/src/main/resources/backend/data.json). */
        const val CUSTOMER = "erika.muster@example.org"
        const val PASSWORD = "Sonnenblume-42"

        inline fun <reified T : View> viewOf(view: View): T? = viewOf(view, T::class.java)

        fun <T : View> viewOf(view: View, type: Class<T>): T? = when {
            type.isInstance(view) -> type.cast(view)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewOf(view.getChildAt(it), type) }
            else -> null
        }
    }
}
