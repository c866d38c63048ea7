package start

import android.app.Activity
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

/**
 * The start (./start): the backend stand-in starts and the app's settings point at it (written to
 * the device's preferences before the app starts, as on a phone), Robolectric creates the
 * application that the manifest names, this launches the manifest's launcher activity as a phone's
 * launcher would, prints what the screen shows and writes a screenshot to build/app/target/screen.png.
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
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        val launcherName = launch.component!!.className
        @Suppress("UNCHECKED_CAST")
        val activityClass = runCatching { Class.forName(launcherName) as Class<out Activity> }
            .getOrElse { server.stop(); error("The launcher activity $launcherName is not in the build yet (build/excluded-sources.txt)") }
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Activity: ${activityClass.name}")
        val root = activity.window.decorView
        printScreen(root, 0)
        // Dialogs (the consent preview over the welcome screen) stand in windows of their own.
        (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<androidx.fragment.app.DialogFragment>()
            ?.forEach { dialog -> dialog.dialog?.window?.decorView?.let { println("Dialog:"); printScreen(it, 1) } }
        screenshot(root, File(System.getProperty("user.dir"), "target/screen.png"))
        server.stop()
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
}
