/*
 * Keeps a value for a fragment that is set back to null by a reset observer tied to the fragment's
 * view lifecycle. Init registers a lifecycle observer on the fragment. In its c callback it
 * watches the view lifecycle owner LiveData and attaches a reset observer to each non-null owner.
 */
package de.zalnolor.incontrol.android_common

import androidx.fragment.app.Fragment
import androidx.lifecycle.d_2
import androidx.lifecycle.m_2
import il.f_2

/**
 * Value bound to a fragment; it is reset to null by [AutoClearedValueResetObserver].
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) {
	private var _value: T? = null

	init {
		fragment.lifecycle.a(object : d_2 {
			override fun onStop() {
				// no op
			}

			override fun c(owner: m_2) {
				// A null owner is skipped by the safe calls; the unchecked cast lets the Any-typed
				// reset observer hold this instance.
				fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
					@Suppress("UNCHECKED_CAST")
					viewLifecycleOwner?.lifecycle?.a(AutoClearedValueResetObserver(this@AutoClearedValue as AutoClearedValue<Any>))
				}
			}

			override fun a(owner: m_2) {
				// no op
			}

			override fun f(owner: m_2) {
				// no op
			}

			override fun g(owner: m_2) {
				// no op
			}

			override fun e() {
				// no op
			}
		})
	}

	operator fun getValue(thisRef: Fragment, property: f_2<*>): T {
		// Delegate reads fail with IllegalStateException before a set or after a reset; use value
		// for a nullable read.
		return _value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
	}

	operator fun setValue(thisRef: Fragment, property: f_2<*>, value: T) {
		_value = value
	}

	/**
	 * Reads and writes the same field as the delegate, and is the path the reset observer uses to
	 * clear it.
	 */
	var value: T?
		get() = _value
		set(value) {
			_value = value
		}
}
