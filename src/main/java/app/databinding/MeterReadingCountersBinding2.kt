/*
 * Keeps the meter reading counters screen in step with a MeterReadingCountersViewModel and turns
 * taps on the back and action buttons into tracking events and UI events. Changes in three
 * LiveData slots (hasSelection, canSubmit, counters), and a new view model, only set dirty bits
 * and request a rebind. executeBindings then copies and clears the bits, reads the values it needs
 * and updates the matching views. hasSelection chooses the back icon, the action label and what
 * both taps do, canSubmit enables the action button, and counters fills countersContainer with one
 * card per entry, reusing child views already there.
 */
package app.databinding

import androidx.databinding.adapters.ViewBindingAdapter
import callback.ClickListener
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.bravara.zuhauseplus.model.meter.MellaFen
import ui.cards.MellaFenCardViewModel
import meterreading2.MeterReadingPlaceholder
import meterreading2.OnMeterReadingValuesSet
import de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersViewModel
import de.zalnolor.zuhauseplus.R
import formatting.LocalDateFormatter
import app.ui2.NonNullLiveData
import app.tracking2.TrackingEvent

/**
 * countersContainer belongs to the base class, which receives the view at mapBindings index 4.
 */
class MeterReadingCountersBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, containerId: Array<Any?>) :
    MeterReadingCountersBinding(bindingComponent, root, containerId[4] as LinearLayout), ClickListener.ClickHandler {
    // Bits of the bindings that still have to be evaluated
    var mDirtyFlags: Long = -1L

    val backButton: ImageButton
    val titleText: TextView
    val descriptionText: TextView
    val actionButton: Button
    /**
     * mcallback5 carries id 2 and goes on actionButton; mcallback6 carries id 1 and goes on
     * backButton; onClick branches on these ids.
     */
    val mcallback5: ClickListener
    val mcallback6: ClickListener

    /**
     * mapBindings collects 6 views: the root LinearLayout at 0, then the back button, title,
     * description, counters container at 4 and the action button at 5.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    init {
        countersContainer.tag = null
        (containerId[0] as LinearLayout).tag = null
        backButton = containerId[1] as ImageButton
        backButton.tag = null
        titleText = containerId[2] as TextView
        titleText.tag = null

        descriptionText = containerId[3] as TextView
        descriptionText.tag = null

        actionButton = containerId[5] as Button
        actionButton.tag = null

        root.setTag(R.id.dataBinding, this)

        mcallback5 = ClickListener(this, 2)
        mcallback6 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so a full invalidation refreshes
            // every view and also attaches the click listeners.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    // Field id 0 means that every property of the observed value changed
    private fun onChangeViewmodelHasSelection(value: LiveData<Boolean>?, fieldId: Int): Boolean {
        // Other field ids return false, so no rebind is requested.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    private fun onChangeViewmodelCounters(value: NonNullLiveData<List<MellaFenCardViewModel>>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    private fun onChangeViewmodelCanSubmit(value: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewmodelHasSelection(value as LiveData<Boolean>?, fieldId)
            1 -> return onChangeViewmodelCanSubmit(value as LiveData<Boolean>?, fieldId)
            2 -> return onChangeViewmodelCounters(value as NonNullLiveData<List<MellaFenCardViewModel>>?, fieldId)
        }
        // Unknown slots return false and leave the flags unchanged.
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            viewModel = value as MeterReadingCountersViewModel?
            synchronized(this) {
                // Bit 8 is part of masks 25, 26, 24 and 28, so a new view model refreshes every
                // view. Only bit 16 attaches the listeners, and they read viewModel at tap time
                // anyway.
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Copy and clear in one locked step, so changes during the pass set fresh bits for the
            // next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewmodel = viewModel
        var backButtonDrawable: Drawable? = null
        var mboneTextActionButtonJavaLangStringBB: String? = null
        var mboneFalseButtonActColor = false
        var mboneTextTitleCharSequence: String? = null
        var drawableFromJavaLangIntCharSequence: String? = null
        var list: List<MellaFenCardViewModel>? = null

        if ((dirtyFlags and 0x1fL) != 0L) {
            // 25 is 16, 8 and 1: a full invalidation, a new view model or a hasSelection change.
            if ((dirtyFlags and 25L) != 0L) {
                val hasSelection = viewmodel?.hasSelection
                // Slot 0 is registered to the current LiveData on each pass, or to null when there
                // is no view model.
                updateLiveDataRegistration(0, hasSelection)
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // value picks icon_back and the continue label.
                val booleanJavaLangBooleanUnbox = ViewDataBinding.safeUnbox(hasSelection?.value)
                if ((dirtyFlags and 25L) != 0L) {
                    if (booleanJavaLangBooleanUnbox) {
                        dirtyFlags = dirtyFlags or 64L
                        dirtyFlags = dirtyFlags or 1024L
                    } else {
                        dirtyFlags = dirtyFlags or 32L
                        dirtyFlags = dirtyFlags or 512L
                    }
                }
                // Example: hasSelection true gives icon_close and the save label; false gives
                // icon_back and the continue label.
                backButtonDrawable = AppCompatResources.getDrawable(
                    backButton.context,
                    if (booleanJavaLangBooleanUnbox) R.drawable.icon_close else R.drawable.icon_back
                )
                mboneTextActionButtonJavaLangStringBB =
                    if (booleanJavaLangBooleanUnbox) actionButton.resources.getString(R.string.meter_reading_counters_action_save) else actionButton.resources.getString(R.string.meter_reading_counters_action_continue)
            }
            if ((dirtyFlags and 26L) != 0L) {
                val canSubmit = viewmodel?.canSubmit
                updateLiveDataRegistration(1, canSubmit)
                // canSubmit becomes actionButton's enabled state; a null value counts as false and
                // disables the button.
                mboneFalseButtonActColor = ViewDataBinding.safeUnbox(canSubmit?.value)
            }
            // editMode and date are plain properties with no registration, so the title and
            // description refresh only for a new view model or a full invalidation (mask 24). A
            // change to editMode alone does not refresh them.
            if ((dirtyFlags and 24L) != 0L) {
                var computedViewModelEditMode = false
                var simpleName: String? = null
                if (viewmodel != null) {
                    computedViewModelEditMode = viewmodel.editMode
                    simpleName = LocalDateFormatter.format(viewmodel.date)
                }

                if ((dirtyFlags and 24L) != 0L) {
                    dirtyFlags = if (computedViewModelEditMode) {
                        dirtyFlags or 256L
                    } else {
                        dirtyFlags or 128L
                    }
                }
                // editMode true picks the confirm title, otherwise the new-reading title.
                mboneTextTitleCharSequence =
                    if (computedViewModelEditMode) titleText.resources.getString(R.string.meter_reading_counters_title_confirm) else titleText.resources.getString(R.string.meter_reading_counters_title_new)
                // The description is meter_reading_counters_text with the formatted date as its
                // argument; with no view model that argument is null.
                drawableFromJavaLangIntCharSequence = descriptionText.resources.getString(R.string.meter_reading_counters_text, simpleName)
            }
            if ((dirtyFlags and 28L) != 0L) {
                val counters = viewmodel?.counters
                updateLiveDataRegistration(2, counters)
                // The list is the LiveData value at the moment of this pass.
                list = counters?.value
            }
        }

        if ((dirtyFlags and 28L) != 0L) {
            val containerParent = countersContainer
            // A null list counts as empty, so all cards are removed.
            val viewModels = list.orEmpty()
            val layoutInflater = LayoutInflater.from(containerParent.context)
            // Child views are reused: extra ones are removed from the end and missing ones are
            // inflated and appended. Example: 5 children and 3 cards removes the last two; 1 child
            // and 3 cards inflates two more.
            while (containerParent.childCount > viewModels.size) {
                containerParent.removeViewAt(containerParent.childCount - 1)
            }

            while (containerParent.childCount < viewModels.size) {
                val binding: MellaFenBinding = ViewDataBinding.inflateInternal(
                    layoutInflater,
                    R.layout.item_counter_record_card,
                    containerParent,
                    false,
                    null
                )
                // New cards are added without a view model; the loop below assigns one to every
                // child.
                containerParent.addView(binding.root)
            }
            for (index in 0 until containerParent.childCount) {
                val view = containerParent.getChildAt(index)
                // The !! needs every child of countersContainer to carry a MellaFenBinding, which
                // holds for the children added above.
                val bind = DataBindingUtil.getBinding<MellaFenBinding>(view)!!
                // Child i always gets counters[i], so a reused view shows whatever entry now sits
                // at its position.
                bind.setViewModel(viewModels[index])
                val layoutParam =
                    view.layoutParams as LinearLayout.LayoutParams
                // The first card gets no top margin and each later one gets half_double_margin.
                layoutParam.topMargin =
                    if (index > 0) containerParent.resources.getDimensionPixelSize(R.dimen.half_double_margin) else 0
                // Assigning layoutParams back applies the changed margin to the view.
                view.layoutParams = layoutParam
            }
        }
        if ((dirtyFlags and 25L) != 0L) {
            // Both the icon and the label depend on hasSelection, so they share mask 25.
            backButton.setImageDrawable(backButtonDrawable)
            TextViewBindingAdapter.setText(
                actionButton,
                mboneTextActionButtonJavaLangStringBB
            )
        }
        // Listeners are attached only on full invalidation. The callbacks read viewModel at click
        // time, so a new view model needs no rewiring.
        if ((dirtyFlags and 16L) != 0L) {
            // Passing true makes the button clickable as well as setting the listener.
            ViewBindingAdapter.setOnClick(backButton, mcallback6, true)
            ViewBindingAdapter.setOnClick(actionButton, mcallback5, true)
        }
        if ((dirtyFlags and 24L) != 0L) {
            TextViewBindingAdapter.setText(
                titleText,
                mboneTextTitleCharSequence
            )
            TextViewBindingAdapter.setText(
                descriptionText,
                drawableFromJavaLangIntCharSequence
            )
        }
        if ((dirtyFlags and 26L) != 0L) {
            actionButton.isEnabled = mboneFalseButtonActColor
        }
    }

    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModelLocal = viewModel
                if (viewModelLocal != null) {

                    // Comparing with true treats a null value as false, so an unset hasSelection
                    // takes the back path.
                    if (viewModelLocal.hasSelection.value == true) {
                        viewModelLocal.tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_EDIT_CLOSE_TAP)
                        // With a selection, the back button leaves edit mode instead of leaving
                        // the screen, and a different event is logged first.
                        viewModelLocal.setEditMode(false)
                    } else {
                        viewModelLocal.tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_BACK_TAP)

                        // Without a selection, a back tap posts MeterReadingPlaceholder.
                        viewModelLocal.postUiEvent(MeterReadingPlaceholder)
                    }
                }
            }
            2 -> {
                val viewModel2Local = viewModel
                if (viewModel2Local != null) {
                    // Same hasSelection check as the back button: with a selection, the action
                    // button confirms by leaving edit mode.
                    if (viewModel2Local.hasSelection.value == true) {
                        viewModel2Local.tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_EDIT_CONFIRM_TAP)
                        viewModel2Local.setEditMode(false)
                    } else {
                        viewModel2Local.tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_SAVE_TAP)

                        // Each card becomes a MellaFen, in list order, with its componentType
                        // as mellaFenId. The list is sent together with the view model's
                        // date.
                        val mappedList = viewModel2Local.counters.value.map {
                            // Only counterComponentType, obisCode and value are taken from each
                            // card view model.
                            MellaFen(
                                counterComponentType = it.counterComponentType,
                                obisCode = it.obisCode,
                                value = it.value
                            )
                        }

                        // The save tap only logs and posts this event; edit mode is not changed on
                        // this path.
                        viewModel2Local.postUiEvent(
                            OnMeterReadingValuesSet(
                                viewModel2Local.date,
                                mappedList
                            )
                        )
                    }
                }
            }
        }
    }
}
