package views

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The views of layout dialog_vertical_buttons, as DialogFactory finds them.
 */
class FragmentUtils(
    val root: FrameLayout,
    val dialogHeader: TextView,
    val dialogMessage: TextView,
    val primaryButton: Button,
    val secondaryButton: Button,
    val secondaryPrimaryButton: Button
)
