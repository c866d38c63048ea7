package app.magazine

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractSettingsSwitchBinding
import app.ui3.ContractSectionItem
import de.zalnolor.zuhauseplus.R

/**
 * Builds one entry of a settings list: an icon, a title with an optional summary, and either a
 * switch or a click action; detail rows can be added below the title. The contract details screen
 * uses it as one settings row (layout settings_row, [binding]) whose table below the texts takes
 * detail lines and other views.
 */
class OptimizationParser(val context: Context) {

    /** The row as layout settings_row, inflated on first use. */
    val binding: ViewDataBinding by lazy {
        DataBindingUtil.inflate<AbstractSettingsSwitchBinding>(LayoutInflater.from(context), R.layout.settings_row, null, false, null)
    }

    /** The root view of [binding], to be placed into a container. */
    val view: View
        get() = binding.root

    @DrawableRes
    private var iconRes = 0
    @StringRes
    var titleRes = 0
    private var title: String? = null
    private var summary: String? = null
    private var checked: Boolean? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var clickListener: View.OnClickListener? = null
    @StringRes
    private var contentDescriptionRes = 0
    private val items = mutableListOf<Pair<ContractSectionItem, Int>>()

    fun setIcon(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
    }

    fun setTitle(title: String, summary: String?) {
        this.title = title
        this.summary = summary
    }

    fun setToggle(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
        this.checked = checked
        this.checkedChangeListener = listener
    }

    fun setOnClick(listener: View.OnClickListener) {
        this.clickListener = listener
    }

    fun setContentDescription(@StringRes contentDescriptionRes: Int) {
        this.contentDescriptionRes = contentDescriptionRes
    }

    /**
     * Adds a row "name: value" below the title, indented by the dimension [indentRes].
     */
    fun addItem(item: ContractSectionItem, @DimenRes indentRes: Int) {
        items += item to indentRes
    }

    /** The size of [dimenRes] in pixels; 0 stands for no dimension and gives 0. */
    fun getPixelSize(@DimenRes dimenRes: Int): Int =
        if (dimenRes == 0) 0 else context.resources.getDimensionPixelSize(dimenRes)

    /** Adds [child] at the end of the table of [binding]. */
    fun addView(child: View) {
        (binding as AbstractSettingsSwitchBinding).mContent.addView(child)
    }

    /**
     * Adds a line "name: value" to the table of [binding], [marginRes] above it; a null item adds
     * nothing.
     */
    fun bindItem(item: ContractSectionItem?, @DimenRes marginRes: Int) {
        item ?: return
        addView(TextView(context).apply {
            text = "%s: %s".format(item.displayName, item.value.orEmpty())
            setPadding(0, getPixelSize(marginRes), 0, 0)
        })
    }

    fun build(): View {
        val entry = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        if (iconRes != 0) {
            header.addView(ImageView(context).apply { setImageResource(iconRes) })
        }
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        texts.addView(TextView(context).apply {
            text = title ?: if (titleRes != 0) context.getString(titleRes) else null
        })
        summary?.let { texts.addView(TextView(context).apply { text = it }) }
        header.addView(texts, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        checked?.let { isChecked ->
            header.addView(SwitchCompat(context).apply {
                this.isChecked = isChecked
                setOnCheckedChangeListener(checkedChangeListener)
            })
        }
        entry.addView(header)
        items.forEach { (item, indentRes) ->
            entry.addView(TextView(context).apply {
                text = "%s: %s".format(item.displayName, item.value.orEmpty())
                setPaddingRelative(context.resources.getDimensionPixelSize(indentRes), 0, 0, 0)
            })
        }
        clickListener?.let { entry.setOnClickListener(it) }
        if (contentDescriptionRes != 0) {
            entry.contentDescription = context.getString(contentDescriptionRes)
        }
        return entry
    }
}
