package views

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * Included layouts that have no binding of their own: their root is checked as a view binding's
 * bind does.
 */
object ViewUtils {

    @JvmStatic
    fun bind(rootView: View?) {
        if (rootView == null) throw NullPointerException("rootView")
    }

    /** Shows the field in its error state, without a text of its own (the login's refused credentials). */
    @JvmStatic
    fun markAsInvalid(field: TextInputLayout) {
        field.error = " "
    }
}
