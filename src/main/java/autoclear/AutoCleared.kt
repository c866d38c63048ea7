package autoclear

import androidx.fragment.app.Fragment
import de.zalnolor.incontrol.androidcommon.AutoClearedValue

/**
 * A property of this fragment that holds its value only while the fragment's view exists.
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)
