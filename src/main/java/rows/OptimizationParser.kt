package rows

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractSettingsSwitchBinding
import app.ui3.ContractSectionItem
import de.zalnolor.zuhauseplus.R

/**
 * One settings row (layout settings_row) whose table below the texts takes detail lines and
 * other views; the contract details screen builds its contract and tariff cards from two of them.
 */
class OptimizationParser(val context: Context) {

    val binding: ViewDataBinding =
        DataBindingUtil.inflate<AbstractSettingsSwitchBinding>(LayoutInflater.from(context), R.layout.settings_row, null, false, null)

    /** The row's root view, to be placed into a container. */
    val view: View
        get() = binding.root

    /** The size of [dimenRes] in pixels; 0 stands for no dimension and gives 0. */
    fun getPixelSize(@DimenRes dimenRes: Int): Int =
        if (dimenRes == 0) 0 else context.resources.getDimensionPixelSize(dimenRes)

    /** Adds [child] at the end of the row's table. */
    fun addView(child: View) {
        (binding as AbstractSettingsSwitchBinding).mContent.addView(child)
    }

    /**
     * Adds a line "name: value" to the table, [marginRes] above it; a null item adds nothing.
     */
    fun bindItem(item: ContractSectionItem?, @DimenRes marginRes: Int) {
        item ?: return
        addView(TextView(context).apply {
            text = "%s: %s".format(item.displayName, item.value.orEmpty())
            setPadding(0, getPixelSize(marginRes), 0, 0)
        })
    }
}
