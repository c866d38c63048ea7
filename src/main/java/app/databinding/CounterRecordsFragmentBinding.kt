/*
 * Keeps the counter records screen in step with a CounterRecordsFragmentViewModel and turns its
 * button taps into UI events. Observable changes reported through onFieldChange, and a new view
 * model given to setVariable, only set dirty bits and request a rebind. executeBindings later
 * copies and clears those bits under the lock and touches only the views whose bits are set. Five
 * observable slots are registered again on each pass that reads them, so replacing the view model
 * moves the listeners to the new observables. The switch writes back into the view model through
 * an inverse listener, and both buttons go through onClick, which reads the current view model at
 * tap time.
 */
package app.databinding

import app.util.QuatatoUtils
import callback.ClickListener
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.meterreadings.counterrecords.MellaFenTile
import app.meterreadings.counterrecords.DeleteMeterReadingAction
import app.meterreadings.counterrecords.SaveMeterReading
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel
import de.zalnolor.zuhauseplus.R

/**
 * Binds the counter records fragment. Dirty bits: 1 isLoading, 2 isNewMeterReading, 4
 * showDeleteAction, 8 mellaFenTiles, 16 canAddRecords, 0x20 view model replaced, 0x40 full
 * invalidation. The 5 matches the observable slots 0 to 4 dispatched in onFieldChange.
 */
class CounterRecordsFragmentBinding private constructor(bindingComponent: DataBindingComponent?, root: View, containerId: Array<Any?>) :
    ViewModelBinding(bindingComponent, root, 5), ClickListener.ClickHandler {

    // Writes the switch state back into the view model
    var switchViewandroidCheckedAttrChanged: InverseBindingListener = InverseBindingListener {
        // Runs when the switch's checked state changes; the value goes into the view model's
        // isLoading field, since the switch has no field of its own.
        val application = switchView.isChecked
        val viewModelLocal = viewModel as CounterRecordsFragmentViewModel?
        if (viewModelLocal != null) {
            val bindingField = viewModelLocal.isLoading
            if (bindingField != null) {
                val converted = application
                val old = bindingField.get()
                // The value is set only when it differs, so a value that already matches is not
                // written again. The rebind that executeBindings starts by setting the switch
                // therefore does not come back as a second write.
                if (converted != old) {
                    bindingField.set(converted)
                }
            }
        }
    }

    // Bits of the bindings that still have to be evaluated
    var mDirtyFlags: Long = -1L

    val tileTitleText: TextView
    val meterNumberText: TextView
    val counterDateText: TextView
    val recordsContainer: LinearLayout
    val detailsLayout: LinearLayout
    val switchView: SwitchCompat
    val cancelButton: Button
    val saveButton: Button
    /**
     * mcallback3 carries id 2 and is set on saveButton, so a save tap runs the onClick branch that
     * builds SaveMeterReading; mcallback4 carries id 1 and goes on cancelButton.
     */
    val mcallback3: ClickListener
    val mcallback4: ClickListener

    /**
     * mapBindings collects 9 views into the array read by init: the root ScrollView at index 0 and
     * the eight bound views at indexes 1 to 8.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null))

    init {
        (containerId[0] as ScrollView).tag = null
        tileTitleText = containerId[1] as TextView
        tileTitleText.tag = null

        meterNumberText = containerId[2] as TextView
        meterNumberText.tag = null

        counterDateText = containerId[3] as TextView
        counterDateText.tag = null

        recordsContainer = containerId[4] as LinearLayout
        recordsContainer.tag = null

        detailsLayout = containerId[5] as LinearLayout
        detailsLayout.tag = null

        switchView = containerId[6] as SwitchCompat
        switchView.tag = null

        cancelButton = containerId[7] as Button
        cancelButton.tag = null

        saveButton = containerId[8] as Button
        saveButton.tag = null

        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this)

        mcallback3 = ClickListener(this, 2)
        mcallback4 = ClickListener(this, 1)
        // Schedules the first executeBindings pass, which fills every view and attaches the
        // listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit is set, including the -1 start value.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed, because 0x40 is part of every mask in
            // executeBindings and is enough to refresh everything.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    // Field id 0 means that every property of the observed value changed
    private fun onChangeViewmodelIsNewMeterReading(value: ObservableBoolean?, fieldId: Int): Boolean {
        // Other field ids are ignored and return false, so no rebind is requested for them.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    private fun onChangeViewmodelIsLoading(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    private fun onChangeViewmodelCanAddRecords(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        return true
    }

    private fun onChangeViewmodelShowDeleteAction(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    private fun onChangeViewmodelMellaFenTiles(value: ObservableList<MellaFenTile>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(sourceId: Int, value: Any?, fieldId: Int): Boolean {
        // Slots match the updateRegistration calls: 0 isLoading, 1 isNewMeterReading, 2
        // showDeleteAction, 3 mellaFenTiles, 4 canAddRecords.
        when (sourceId) {
            0 -> return onChangeViewmodelIsLoading(value as ObservableBoolean?, fieldId)
            1 -> return onChangeViewmodelIsNewMeterReading(value as ObservableBoolean?, fieldId)
            2 -> return onChangeViewmodelShowDeleteAction(value as ObservableBoolean?, fieldId)
            3 -> return onChangeViewmodelMellaFenTiles(value as ObservableList<MellaFenTile>?, fieldId)
            4 -> return onChangeViewmodelCanAddRecords(value as ObservableBoolean?, fieldId)
        }
        // Unknown slots return false and leave the dirty flags as they were.
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            viewModel = value as CounterRecordsFragmentViewModel?
            synchronized(this) {
                // 0x20 is part of every mask in executeBindings except the listener mask. A new
                // view model therefore rereads all five observables and the three texts and
                // rebuilds the tiles, but keeps the listeners already attached.
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            variableSet = false
        }
        // Any other id returns false, telling the caller that the variable does not belong to this
        // binding.
        return variableSet
    }

    /**
     * Reads each value whose bit is dirty into locals first, then writes the views in a second
     * phase. A missing view model leaves the defaults: false, null texts and no tiles.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        var switchChecked = false
        var haveAbsentBind0 = false
        var saveButtonVisible = false
        var cancelButtonVisible = false
        var mboneTileTitleJavaLangStringBB: String? = null
        var tiles: ObservableArrayList<MellaFenTile>? = null
        var counterDateTextValue: String? = null
        var mboneMeterNumberTextJavaLangStringBB: String? = null
        synchronized(this) {
            // The copy and the clear happen in one locked step. A change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelLocal = viewModel as CounterRecordsFragmentViewModel?
        if ((dirtyFlags and 0x7fL) != 0L) {
            // Example: only isLoading fires, so the flags are 1. 1 and 0x61 is nonzero, so only
            // this block and the switch update below run, while the text, tile and button blocks
            // see zero.
            if ((dirtyFlags and 0x61L) != 0L) {
                val bindingField1 = viewModelLocal?.isLoading
                // Registering slot 0 on each pass points it at the current view model's field;
                // with no view model it receives null and switchChecked stays false.
                this.updateRegistration(0, bindingField1)
                if (bindingField1 != null) {
                    switchChecked = bindingField1.get()
                }
            }
            // The three texts are plain properties with no slot, so they refresh only for a new
            // view model or a full invalidation.
            if ((dirtyFlags and 0x60L) != 0L && viewModelLocal != null) {
                mboneMeterNumberTextJavaLangStringBB = viewModelLocal.meterNumberText
                counterDateTextValue = viewModelLocal.readingDateText
                mboneTileTitleJavaLangStringBB = viewModelLocal.title
            }

            if ((dirtyFlags and 0x62L) != 0L) {
                val bindingField2 = viewModelLocal?.isNewMeterReading
                this.updateRegistration(1, bindingField2)
                if (bindingField2 != null) {
                    // isNewMeterReading sets detailsLayout's visibility further down.
                    haveAbsentBind0 = bindingField2.get()
                }
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val bindingField3 = viewModelLocal?.showDeleteAction
                this.updateRegistration(2, bindingField3)
                if (bindingField3 != null) {
                    // showDeleteAction sets saveButton's visibility further down.
                    saveButtonVisible = bindingField3.get()
                }
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                tiles = viewModelLocal?.mellaFenTiles
                // Only the list itself is registered; its entries are read when the tiles are
                // rebuilt.
                this.updateRegistration(3, tiles)
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val bindingField4 = viewModelLocal?.canAddRecords
                this.updateRegistration(4, bindingField4)
                if (bindingField4 != null) {
                    // canAddRecords sets cancelButton's visibility further down.
                    cancelButtonVisible = bindingField4.get()
                }
            }
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            TextViewBindingAdapter.setText(
                tileTitleText,
                mboneTileTitleJavaLangStringBB
            )
            TextViewBindingAdapter.setText(
                meterNumberText,
                mboneMeterNumberTextJavaLangStringBB
            )
            TextViewBindingAdapter.setText(
                counterDateText,
                counterDateTextValue
            )
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            val containerParent = recordsContainer
            // A null list counts as empty, leaving the container with no children.
            val viewModels = tiles.orEmpty()
            val layoutInflater = LayoutInflater.from(containerParent.context)
            // Every tile change removes all children and inflates one counter_record_tile per
            // entry, so no tile binding survives from one pass to the next.
            containerParent.removeAllViews()
            viewModels.forEachIndexed { index, viewField3 ->
                val bind: CounterCardBinding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.counter_record_tile, containerParent, false, null)
                bind.setViewModel(viewField3)

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only the tiles after the first get default_margin on top: three tiles get
                // margins 0, m and m.
                layoutParams.topMargin =
                    if (index > 0) containerParent.resources.getDimensionPixelSize(R.dimen.default_margin) else 0
                containerParent.addView(
                    bind.root,
                    layoutParams
                )
            }
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            QuatatoUtils.setVisibleOrGone(detailsLayout, haveAbsentBind0)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // The switch is set only on a difference, so an unchanged value causes no change to
            // it.
            if (switchView.isChecked != switchChecked) {
                switchView.isChecked = switchChecked
            }
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            // Listeners are attached only on full invalidation. The callbacks read viewModel at
            // click time.
            CompoundButtonBindingAdapter.setListeners(switchView, null, switchViewandroidCheckedAttrChanged)
            cancelButton.setOnClickListener(mcallback4)
            saveButton.setOnClickListener(mcallback3)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            QuatatoUtils.setVisibleOrGone(cancelButton, cancelButtonVisible)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            QuatatoUtils.setVisibleOrGone(saveButton, saveButtonVisible)
        }
    }

    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel0Local = viewModel as CounterRecordsFragmentViewModel?
                if (viewModel0Local != null) {
                    // A tap on cancelButton (id 1) posts DeleteMeterReadingAction; with no view
                    // model the tap does nothing.
                    viewModel0Local.postUiEvent(DeleteMeterReadingAction)
                }
            }

            2 -> {
                val viewModel2Local = viewModel as CounterRecordsFragmentViewModel?
                if (viewModel2Local != null) {
                    // The saved reading is a copy of originalMeterReading whose counterRecords
                    // list is rebuilt from the tiles: record i keeps its other fields and takes
                    // tile i's current value. Example: tiles holding 12 and 40 give two records
                    // with those values. The result has one record per tile, so counterRecords
                    // needs at least as many entries as there are tiles.
                    val originalMeterReading = viewModel2Local.originalMeterReading

                    // Each tile belongs to the counter record at the same position
                    val result = viewModel2Local.mellaFenTiles.mapIndexed { index, tile ->
                        viewModel2Local.originalMeterReading.counterRecords[index].copy(value = tile.value.get())
                    }

                    // The save tap only posts this event; the view model's own fields are not
                    // changed here.
                    viewModel2Local.postUiEvent(SaveMeterReading(originalMeterReading.copy(counterRecords = result)))

                }
            }
        }
    }
}
