package app.magazine

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import app.ui3.ContractSectionItem

/**
 * Builds one entry of a settings list: an icon, a title with an optional summary, and either a
 * switch or a click action; detail rows can be added below the title.
 */
class OptimizationParser(private val context: Context) {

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
