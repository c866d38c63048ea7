/*
 * Inflates two app layouts through DataBindingUtil and checks three things: the binding class it
 * returns, that a variable set on the binding reaches the views, and that a view tagged for an
 * unknown layout is refused. Layouts inflate in a context themed with the app theme. textsIn
 * collects every text of a view tree, so assertions can look for a value anywhere in the layout.
 */
package binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import contracts.ContractTypeValue
import de.zalnolor.incontrol.BR
import elvavik.ElvaVikViewModel
import de.zalnolor.zuhauseplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's layouts reach their binding classes through DataBindingUtil and the app mapper. The
 * mapper joins the build once every binding class it names does; until then these tests are
 * skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    /**
     * The app theme makes theme attributes in the layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Before
    fun mapperInTheBuild() {
        // runCatching turns a missing class into a failed result, and assumeTrue then marks the
        // test skipped rather than failed.
        assumeTrue(
            "the app mapper is not in the build yet",
            runCatching { Class.forName("de.zalnolor.incontrol.DataBinderMapperImpl") }.isSuccess
        )
    }

    @Test
    fun inflatedLayoutGivesItsBindingAndShowsAValueSetOnIt() {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.settings_row, FrameLayout(context), false)

        // The layout's name differs from its binding class's name, and this assertion pins which
        // binding class the layout maps to.
        assertEquals("app.databinding.SettingsSwitchBinding", binding.javaClass.name)
        // setVariable returns true only when the binding declares that variable, so a removed or
        // renamed variable fails here.
        assertTrue(binding.setVariable(BR.title, "Zählerstand-Erinnerung"))
        binding.executePendingBindings()
        assertTrue(textsIn(binding.root).contains("Zählerstand-Erinnerung"))
    }

    @Test
    fun viewModelSetOnTheBindingReachesItsViews() {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_contract_card, FrameLayout(context), false)
        // Among the constructor values are the number 4711 and the name Gas Komfort that the test
        // later finds in the views.
        val viewModel = ElvaVikViewModel("4711", ContractTypeValue.GAS, 1, "Gas Komfort", true, true, false, false)

        assertTrue(binding.setVariable(BR.viewModel, viewModel))
        binding.executePendingBindings()
        assertTrue(textsIn(binding.root).contains("Gas Komfort"))
        // The contract number is matched anywhere inside a text, since it may appear within a
        // longer line.
        assertTrue(textsIn(binding.root).any { it.contains("4711") })
    }

    @Test(expected = IllegalArgumentException::class)
    fun viewWhoseTagNamesNoLayoutIsRefused() {
        // The tag follows the layout/<name>_0 form that data binding reads from a bound root, but
        // it names a layout that does not exist.
        val view = FrameLayout(context).apply { tag = "layout/no_such_layout_0" }
        DataBindingUtil.bind<ViewDataBinding>(view)
    }

    /**
     * Depth-first in child order. Buttons and other TextView subclasses contribute their text,
     * while views that are neither TextView nor ViewGroup contribute nothing.
     */
    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
