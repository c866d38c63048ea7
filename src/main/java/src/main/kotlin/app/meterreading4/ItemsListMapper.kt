package app.meterreading4

import androidx.lifecycle.i0_2

object ItemsListMapper : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A null or non-List value throws here.
        return i0_2.F(value as List<*>)
    }

}
