package widgets

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The views of layout dialog_progress, as DialogFactory finds them.
 */
class ProgressBinding(val root: LinearLayout, val progressBar: ProgressBar, val progressLabel: TextView)
