/*
 * Backs a Fragment property delegate holding a non-null value that is cleared when the fragment's
 * view is destroyed. When the fragment is created, it watches viewLifecycleOwnerLiveData and
 * attaches a destroy observer to each new view lifecycle. Reading the property before it is set,
 * or after the view is destroyed, throws.
 */
package de.zalnolor.incontrol.androidcommon

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.reflect.KProperty

class AutoClearedValue<T:Any>(private val fragment: Fragment) {
    private var value:T? = null
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observing with the fragment as owner means every recreated view gets its own
                // observer. The null owner emitted when there is no view is skipped by the safe
                // calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onCreate(owner: LifecycleOwner) {
                        }
                        override fun onStart(owner: LifecycleOwner) {
                        }
                        override fun onResume(owner: LifecycleOwner) {
                        }
                        override fun onPause(owner: LifecycleOwner) {
                        }
                        override fun onStop(owner: LifecycleOwner) {
                        }
                        override fun onDestroy(owner: LifecycleOwner) {
                            // After this runs, the next get throws until setValue is called again
                            // for the new view.
                            value = null
                        }
                    })
                })
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }
        })
    }

    /**
     * For example, a value set in onCreateView is readable until onDestroyView. A read after that
     * hits error(), which throws IllegalStateException.
     */
    operator fun getValue(thisRef:Fragment, property: KProperty<*>):T{
        val b = value
        if (b == null){
            error("should never call auto-cleared-value get when it might not be available")
        }else{
            return b
        }
    }

    /**
     * T is non-null, so callers cannot clear the value through this setter. Only view destruction
     * clears it.
     */
    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value:T){
        this.value = value
    }
}
