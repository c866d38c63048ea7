/*
 * Round-backed layout that centres a contract-type icon and pins a notice badge to the icon's
 * bottom end corner. Both image views are built in code during init. The contractType and badge
 * setters map their values straight to drawables on those views, so the views must exist before
 * either property is assigned. In the layout editor it shows a sample heat-electricity icon with
 * an error badge. At runtime it starts with the unknown icon, no badge and a warm grey tint.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.i0_2
import app.ui3.NoticeLevel
import contracts.ContractTypeValue
import de.zalnolor.zuhauseplus.R
import androidx.core.widget.ImageViewCompat
import extensions.setTintColor
import androidx.core.content.ContextCompat

class ContractIcon constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0, 0) {

    /**
     * Both views are assigned once in init, before the property setters that use them run.
     */
    private val iconView: AppCompatImageView
    private val badgeView: AppCompatImageView

    var contractType: ContractTypeValue? = null
        set(value) {
            field = value

            iconView.setImageResource(
                when (value ?: ContractTypeValue.UNKNOWN) {
                    ContractTypeValue.ELECTRICITY -> R.drawable.icon_contract_type_electricity
                    ContractTypeValue.GAS -> R.drawable.icon_contract_type_gas
                    ContractTypeValue.WATER -> R.drawable.icon_contract_type_water
                    ContractTypeValue.HEAT_ELECTRICITY -> R.drawable.icon_contract_type_heat_electricity
                    ContractTypeValue.CHARGING_ELECTRICITY -> R.drawable.icon_contract_type_charging_electricity
                    ContractTypeValue.UNKNOWN -> R.drawable.icon_contract_type_other
                }
            )
        }

    var tintColor: Int?
        get() = ImageViewCompat.getImageTintList(iconView)?.defaultColor
        set(value) {
            iconView.setTintColor(value)
        }

    var badge: NoticeLevel? = null
        set(value) {
            field = value

            when (value) {
                // Null clears the badge image rather than hiding the badge view.
                null -> badgeView.setImageDrawable(null)
                NoticeLevel.ERROR -> badgeView.setImageResource(R.drawable.icon_badge_error)
                NoticeLevel.INFO -> badgeView.setImageResource(R.drawable.icon_badge_info)
            }
        }

    init {
        setBackgroundResource(R.drawable.background_round)

        i0_2.j0(this, ContextCompat.getColor(context, R.color.warm_grey_00))

        iconView = AppCompatImageView(context, null).apply {
            // A generated id is needed because the badge's layout rules refer to the icon by id.
            id = View.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                addRule(CENTER_IN_PARENT)
            }
            contentDescription = null
        }
        addView(iconView)

        badgeView = AppCompatImageView(context, null).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                // Aligns the badge's end and bottom edges with the icon's, placing it over the
                // icon's corner.
                addRule(ALIGN_END, iconView.id)
                addRule(ALIGN_BOTTOM, iconView.id)
            }
            contentDescription = null
        }
        addView(badgeView)

        // isInEditMode is true in the layout preview, so sample values make the icon and badge
        // visible there.
        if (isInEditMode) {
            contractType = ContractTypeValue.HEAT_ELECTRICITY
            badge = NoticeLevel.ERROR
        } else {
            contractType = ContractTypeValue.UNKNOWN
            badge = null
        }

        // The tint is applied last, after the icon drawable has been set.
        tintColor = ContextCompat.getColor(context, R.color.warm_grey_100)
    }
}
