package de.zalnolor.incontrol.androidcommon

import androidx.fragment.app.Fragment

/**
 * A view-scoped property of this fragment (see AutoClearedValue).
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)
