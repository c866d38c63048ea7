/*
 * Base for views that inflate a data-binding layout into themselves and show one view model.
 * Subclasses pass the layout id, and setting viewModel binds the model and refreshes the layout at
 * once, while null hides the view.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class DataBindingView<B : ViewDataBinding, VM : Any>(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    @LayoutRes layoutId: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    protected lateinit var binding: B
        private set

    init {
        if (layoutId == 0) throw IllegalArgumentException("Layout ID must be provided")

        val inflater = LayoutInflater.from(context)
        // In the layout editor the layout is inflated without data binding, so binding stays
        // uninitialized and reading it there throws.
        when {
            isInEditMode -> inflater.inflate(layoutId, this, true)
            else -> binding = DataBindingUtil.inflate(inflater, layoutId, this, true, null)
        }
    }

    var viewModel: VM? = null
        set(value) {
            field = value
            if (value != null) {
                // 16 is the binding variable id of the view model
                val wasRebound = binding.setVariable(16, value)
                if (!wasRebound) throw UnsupportedOperationException("Binding $binding does not support view model $value")
                // Runs the pending bindings now instead of on the next frame, so the view shows
                // the new model immediately.
                binding.executePendingBindings()
            }
            // A null model hides the view but leaves the previous values bound.
            isGone = value == null
        }
}
