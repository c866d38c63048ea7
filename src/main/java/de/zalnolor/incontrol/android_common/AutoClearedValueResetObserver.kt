package de.zalnolor.incontrol.android_common

import androidx.lifecycle.d_2
import androidx.lifecycle.m_2

class AutoClearedValueResetObserver(val autoClearedValue: AutoClearedValue<Any>) : d_2 {

	/**
	 * Runs on the view lifecycle, so the value is dropped with each view.
	 */
	override fun g(owner: m_2) {
		autoClearedValue.value = null
	}

	override fun e() {
		// no op
	}

	override fun onStop() {
		// no op
	}

	override fun c(owner: m_2) {
		// no op
	}

	override fun a(owner: m_2) {
		// no op
	}

	override fun f(owner: m_2) {
		// no op
	}
}
