package start

import android.app.Activity
import android.app.Service
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.injection.AppComponentImpl
import app.injection.InjectingApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.BackendServer
import java.io.File
import java.time.Duration

/**
 * The start (./start): the backend stand-in starts and the app's settings point at it (written to
 * the device's preferences before the app starts, as on a phone), Robolectric creates the
 * application that the manifest names, the stand-in's customer signs in through the app's own
 * session manager (a phone on which she signed in before), this launches the manifest's launcher
 * activity as a phone's launcher would, runs the services the app starts and lets its background
 * work finish, prints which screens and what the screen shows and writes a screenshot to
 * build/app/target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    @Test
    fun start() {
        val server = BackendServer.start()
        println("Backend stand-in: ${server.baseUrl()}")
        StandInSettings.pointAppAt(server)
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val component = (app as InjectingApplication).generatedComponent() as AppComponentImpl
        component.authRepositoryImpl.get().authenticate(CUSTOMER, PASSWORD).blockingAwait()
        println("Signed in: $CUSTOMER")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        val launcherName = launch.component!!.className
        @Suppress("UNCHECKED_CAST")
        val activityClass = runCatching { Class.forName(launcherName) as Class<out Activity> }
            .getOrElse { server.stop(); error("The launcher activity $launcherName is not in the build yet (build/excluded-sources.txt)") }
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // The app's loading runs on background threads and in the services it starts.
        repeat(60) {
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).nextStartedService?.let { started ->
                @Suppress("UNCHECKED_CAST")
                val service = Class.forName(started.component!!.className) as Class<Service>
                Robolectric.buildService(service, started).create().startCommand(0, 1)
            }
        }
        println("Activity: ${activityClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.let { printScreens(it, 0) }
        val root = activity.window.decorView
        printScreen(root, 0)
        // Dialogs (the consent preview over the welcome screen) stand in windows of their own.
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<androidx.fragment.app.DialogFragment>()
            ?.forEach { dialog -> dialog.dialog?.window?.decorView?.let { println("Dialog:"); printScreen(it, 1) } }
        screenshot(root, File(System.getProperty("user.dir"), "target/screen.png"))
        server.stop()
    }


    private fun printScreens(fragments: FragmentManager, depth: Int) {
        fragments.fragments.filter { it.isAdded }.forEach { fragment ->
            println("  ".repeat(depth) + "Screen: ${fragment.javaClass.simpleName}")
            printScreens(fragment.childFragmentManager, depth + 1)
        }
    }

    private fun printScreen(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val what = when (view) {
            is CompoundButton -> "[${view.javaClass.simpleName} ${if (view.isChecked) "on" else "off"}] ${view.text}"
            is Button -> "[Button] ${view.text}"
            is EditText -> "[Field] ${view.text.ifEmpty { view.hint ?: "" }}"
            is TextView -> view.text.toString().takeIf { it.isNotBlank() }
            is ImageButton -> "[ImageButton] ${view.contentDescription ?: ""}"
            is ImageView -> view.contentDescription?.let { "[Image] $it" }
            else -> if (view.isClickable && view !is ViewGroup) "[${view.javaClass.simpleName}]" else null
        }
        var childDepth = depth
        if (what != null) {
            println("  ".repeat(depth) + what)
            childDepth++
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printScreen(view.getChildAt(i), childDepth)
        }
    }

    private fun screenshot(root: View, file: File) {
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    private companion object {
        /** The stand-in's first customer (stubs/src/main/resources/backend/data.json). */
        const val CUSTOMER = "erika.muster@example.org"
        const val PASSWORD = "Sonnenblume-42"
    }
}
