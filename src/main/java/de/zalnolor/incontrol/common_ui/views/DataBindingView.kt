/*
 * Base for views that inflate a given layout into themselves through data binding and drive it
 * from a view model. The init block rejects a zero layout id and fills binding. Assigning
 * viewModel pushes it into the binding, evaluates the bindings at once and shows the view only
 * while a view model is set.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class DataBindingView<B : ViewDataBinding, VM : Any?> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    @LayoutRes layoutId: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    protected lateinit var binding: B

    init {
        if (layoutId == 0) throw IllegalArgumentException("Layout ID must be provided")

        val layoutInflater = LayoutInflater.from(context)
        // In the layout editor the layout is inflated without data binding, so binding stays
        // uninitialised there and setting a non-null viewModel would fail on access.
        if (isInEditMode) {
            layoutInflater.inflate(layoutId, this, true)
        } else {
            binding = DataBindingUtil.inflate(layoutInflater, layoutId, this, true)
        }
    }

    var viewModel: VM? = null
        set(value) {
            field = value
            if (value != null) {
                // 14 is the binding variable id of the view model
                if (!binding.setVariable(14, value)) {
                    throw UnsupportedOperationException("Binding $binding does not support view model $value")
                }
                binding.executePendingBindings()
            }
            // Null skips setVariable, so the binding keeps the previous view model while the view
            // is hidden.
            isVisible = value != null
        }
}
