/*
 * Binds a contract card's view model to six views: a card container, a contract icon, a title, two
 * contract number texts and a click indicator. Dirty bits record what changed: 0x1 when
 * setVariable receives a view model and 0x2 from invalidateAll. executeBindings takes and clears
 * them, recomputes every card value when either bit is set, and does the one-time outline and
 * click setup only for 0x2. Clicks on the container reach onClick, which forwards them to the view
 * model's listener when the card is clickable.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import callback.ClickListener
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import elvavik.ElvaVikViewModel
import contracts.ContractTypeValue
import de.zalnolor.incontrol.commonui.views.ContractIcon
import de.zalnolor.zuhauseplus.R
import app.binding.ImageBindings
import app.ui3.NoticeLevel
import app.util.QuatatoUtils

class ElvaVikBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewModelBinding2(bindingComponent, root, 0), ClickListener.ClickHandler {
    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x2 before
     * any binding runs; executeBindings resets it to 0 after each pass.
     */
    var mDirtyFlags: Long = -1
    val mboundView0: LinearLayout
    val mboundView1: ContractIcon
    val mboundView2: TextView
    val mboundView3: TextView
    val mboundView4: TextView
    val mboundView5: ImageView
    /**
     * Click callback with source id 1, attached to the card container during the first binding
     * pass and routed back to onClick.
     */
    val mCallback5: ClickListener

    /**
     * Finds the six bound views under root and passes them as an array indexed 0 to 5, in the
     * order the init block reads them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    init {
        mboundView0 = bindings[0] as LinearLayout
        // mapBindings located these views by their layout tags; each tag is cleared once the view
        // is held in a field.
        mboundView0.tag = null
        mboundView1 = bindings[1] as ContractIcon
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as TextView
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as ImageView
        mboundView5.tag = null
        // Lets the binding be retrieved from its root view later.
        root.setTag(R.id.dataBinding, this)
        // Source id 1 reaches onClick, which does not check it.
        mCallback5 = ClickListener(this, 1)
        // Must run after every field above is assigned, since the rebind it requests reads all of
        // them.
        invalidateAll()
    }

    /**
     * True from construction until executeBindings clears the flags, and again after each
     * setVariable or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Sets only bit 0x2, which executeBindings treats as a reason both to recompute card values
     * and to redo the one-time setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Accepts only variable id 16; any other id returns false without touching the dirty flags. A
     * null view model is allowed and binds the card's defaults.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 16 is the binding id of the view model variable
        if (16 == variableId) {
            viewModel = variable as ElvaVikViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(16)
            // requestRebind schedules executeBindings rather than running it here, so several
            // calls before the next frame end in one pass.
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Returns false for every change, so no field notification ever marks this binding dirty; only
     * setVariable and invalidateAll do.
     */
    override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // Flags are read and cleared under the lock, so a change arriving while the views are
        // updated sets fresh bits and causes another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = viewModel as ElvaVikViewModel?
        var background: Drawable? = null
        var badge: NoticeLevel? = null
        var contractNumber: String? = null
        var state = 0
        var title: String? = null
        var compactLayout = false
        var clickIndicatorVisible = false
        var contractType: ContractTypeValue? = null
        var clickable = false
        var cardIconSize = 0f
        var contractNumberVisible = false
        var contractNumberText: String? = null
        var compactContractNumberText: String? = null
        var contractNumberTextColor = 0
        var iconTintColor = 0
        var titleTextColor = 0
        var clickIndicatorTint = 0
        var compactContractNumberTextColor = 0
        // Bit 0x1 or 0x2 recomputes every card value. Without a view model the defaults above
        // stay: no badge, state 0, an empty title, unselected colours with the grey background, a
        // disabled container and a hidden click indicator.
        if ((dirtyFlags and 0x3L) != 0L) {
            var selected = false
            if (viewModel != null) {
                // State 1 gives no badge, 2 an error badge and 3 an info badge; any other state
                // throws NoWhenBranchMatchedException during binding.
                badge = when (viewModel.state) {
                    1 -> null
                    2 -> NoticeLevel.ERROR
                    3 -> NoticeLevel.INFO
                    else -> throw NoWhenBranchMatchedException()
                }
                state = viewModel.state
                title = viewModel.productName
                compactLayout = viewModel.compactLayout
                clickIndicatorVisible = viewModel.clickIndicatorVisible
                contractType = viewModel.contractType
                contractNumber = viewModel.contractNumber
                selected = viewModel.isSelected
                clickable = viewModel.clickable
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (compactLayout) 0x800L else 0x400L
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = if (selected) {
                    dirtyFlags or 0x8L or 0x20L or 0x80L or 0x200L or 0x2000L or 0x8000L
                } else {
                    dirtyFlags or 0x4L or 0x10L or 0x40L or 0x100L or 0x1000L or 0x4000L
                }
            }
            // The compact layout uses the half_double_margin dimension as the icon's top and
            // bottom margin, the full layout double_margin.
            cardIconSize = if (compactLayout) {
                mboundView1.resources.getDimension(R.dimen.half_double_margin)
            } else {
                mboundView1.resources.getDimension(R.dimen.double_margin)
            }
            // Exactly one contract number view shows: mboundView3 in the full layout and
            // mboundView4 in the compact one, both with the same formatted text.
            contractNumberVisible = !compactLayout
            compactContractNumberText = mboundView4.resources.getString(R.string.contract_card_contract_number, contractNumber)
            contractNumberText = mboundView3.resources.getString(R.string.contract_card_contract_number, contractNumber)
            // selected switches the background and all five colours together: the accent
            // background with light text, indicator and compact text plus primary icon tint, or
            // the grey background with main_text colours and a warm_grey_100 tint.
            background = if (selected) {
                AppCompatResources.getDrawable(mboundView0.context, R.drawable.background_card_accent)
            } else {
                AppCompatResources.getDrawable(mboundView0.context, R.drawable.background_card_grey)
            }
            contractNumberTextColor = if (selected) {
                ViewDataBinding.getColorFromResource(mboundView3, R.color.light)
            } else {
                ViewDataBinding.getColorFromResource(mboundView3, R.color.main_text)
            }
            iconTintColor = if (selected) {
                ViewDataBinding.getColorFromResource(mboundView1, R.color.primary)
            } else {
                ViewDataBinding.getColorFromResource(mboundView1, R.color.warm_grey_100)
            }
            titleTextColor = if (selected) {
                ViewDataBinding.getColorFromResource(mboundView2, R.color.light)
            } else {
                ViewDataBinding.getColorFromResource(mboundView2, R.color.main_text)
            }
            clickIndicatorTint = if (selected) {
                ViewDataBinding.getColorFromResource(mboundView5, R.color.light)
            } else {
                ViewDataBinding.getColorFromResource(mboundView5, R.color.main_text)
            }
            compactContractNumberTextColor = if (selected) {
                ViewDataBinding.getColorFromResource(mboundView4, R.color.light)
            } else {
                ViewDataBinding.getColorFromResource(mboundView4, R.color.main_text)
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            mboundView0.background = background
            // The container is enabled only for clickable view models, and onClick checks
            // clickable again before notifying.
            mboundView0.isEnabled = clickable
            mboundView1.badge = badge
            mboundView1.contractType = contractType
            mboundView1.tintColor = iconTintColor
            // vertical margin of the contract icon
            val iconView: View = mboundView1
            val iconMargin: Float? = cardIconSize
            // toInt truncates, so a dimension of 12.75 px becomes a 12 px margin; start and end
            // margins are forced to 0 and the same value goes to top and bottom.
            val margin = if (iconMargin != null) iconMargin.toInt() else 0
            val params = iconView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = 0
            params.topMargin = margin
            params.marginEnd = 0
            params.bottomMargin = margin
            // Reassigning the params makes the view request a new layout with the changed margins.
            iconView.layoutParams = params
            mboundView2.setTextColor(titleTextColor)
            // title with a coloured suffix for terminated and unsupported contracts
            val titleView = mboundView2
            // A null title shows as empty text. Otherwise state 2 appends a space and the
            // terminated label in brackets, coloured functional_error, and state 3 the unsupported
            // label coloured aquamarine_70. Each span covers only the bracketed suffix, so the
            // product name keeps titleTextColor.
            val titleText: CharSequence = if (title != null) {
                val builder = SpannableStringBuilder(title)
                if (state == 2) {
                    builder.append(' ')
                    builder.append(
                        "(" + titleView.context.getString(R.string.contract_card_title_terminated) + ")",
                        ForegroundColorSpan(ContextCompat.getColor(titleView.context, R.color.functional_error)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (state == 3) {
                    builder.append(' ')
                    builder.append(
                        "(" + titleView.context.getString(R.string.contract_card_title_unsupported) + ")",
                        ForegroundColorSpan(ContextCompat.getColor(titleView.context, R.color.aquamarine_70)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                builder
            } else {
                ""
            }
            titleView.text = titleText
            TextViewBindingAdapter.setText(mboundView3, contractNumberText)
            mboundView3.setTextColor(contractNumberTextColor)
            QuatatoUtils.setVisibleOrGone(mboundView3, contractNumberVisible)
            TextViewBindingAdapter.setText(mboundView4, compactContractNumberText)
            mboundView4.setTextColor(compactContractNumberTextColor)
            QuatatoUtils.setVisibleOrGone(mboundView4, compactLayout)
            ImageBindings.setAppImageResource(mboundView5, clickIndicatorTint)
            QuatatoUtils.setVisibleOrGone(mboundView5, clickIndicatorVisible)
        }
        // Bit 0x2 comes only from invalidateAll, so the container outline and click callback are
        // set on the first pass and not on a plain view model change.
        if ((dirtyFlags and 0x2L) != 0L) {
            QuatatoUtils.setRoundedOutline(mboundView0, mboundView0.resources.getDimension(R.dimen.card_border_radius))
            ViewBindingAdapter.setOnClick(mboundView0, mCallback5, true)
            androidx.lifecycle.i0_2.j0(mboundView1, ViewDataBinding.getColorFromResource(mboundView1, R.color.light))
        }
    }

    /**
     * sourceId is ignored; with no view model, a non-clickable one or no listener, the click does
     * nothing.
     */
    override fun onClick(sourceId: Int) {
        val viewModel = viewModel as ElvaVikViewModel?
        if (viewModel != null) {
            if (viewModel.clickable) {
                val ViewModelListener = viewModel.listener
                ViewModelListener?.onElvaVikClicked(viewModel)
            }
        }
    }
}
