/*
 * Binds a registration verification view model to a scroll layout with a message, a single channel
 * text, a radio group of channels, and send and cancel buttons. Dirty bits mean: 0x1 when the
 * channelLabel LiveData reports a change, 0x2 for channelIndex, 0x4 when setVariable receives a
 * view model and 0x8 from invalidateAll. executeBindings updates only the groups whose mask
 * includes a set bit. The radio group writes the checked id back into channelIndex through
 * CheckedChannelListener, which returns as bit 0x2. Button clicks reach onClick with ids 1 and 2.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import callback.ClickListener
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.RadioGroupBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui2.NonNullLiveData
import prisavia.CommunicationChannelViewModel
import prisavia.LayoutParamsFactory
import prisavia.RadioButtonFactory
import de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragmentViewModel
import de.zalnolor.zuhauseplus.R
import app.util.QuatatoUtils

class RegistrationVerificationRequestBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewModelBinding2(bindingComponent, root, 2), ClickListener.ClickHandler {
    /**
     * Given to the radio group during the one-time setup; it runs whenever the checked button
     * changes, including changes made by executeBindings.
     */
    var checkedChannelListener: CheckedChannelListener? = CheckedChannelListener()
    /**
     * All bits are set until the init block's invalidateAll replaces them with 0x8.
     */
    var mDirtyFlags: Long = -1L
    val mboundView2: TextView
    val mboundView3: TextView
    val mboundView4: RadioGroup
    val mboundView5: Button
    val mboundView6: Button
    val mCallback2: ClickListener
    val mCallback3: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    init {
        (bindings[0] as ScrollView).tag = null
        // Index 0 is the ScrollView root, which keeps no field; the fields named mboundView2 to
        // mboundView6 hold indices 1 to 5.
        mboundView2 = bindings[1] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[2] as TextView
        mboundView3.tag = null
        mboundView4 = bindings[3] as RadioGroup
        mboundView4.tag = null
        mboundView5 = bindings[4] as Button
        mboundView5.tag = null
        mboundView6 = bindings[5] as Button
        mboundView6.tag = null
        root.setTag(R.id.dataBinding, this)
        // Id 1 is wired to the send button and id 2 to the cancel button; onClick dispatches on
        // these ids.
        mCallback2 = ClickListener(this, 1)
        mCallback3 = ClickListener(this, 2)
        invalidateAll()
    }

    // writes the checked radio button back into the view model's channelIndex
    inner class CheckedChannelListener : InverseBindingListener {
        override fun onChange() {
            // Stores the checked radio button id, not a position; -1 when nothing is checked.
            // onClick matches it against radioButtonId.
            val value: Int = mboundView4.getCheckedRadioButtonId()
            val ViewModel: RegistrationVerificationRequestFragmentViewModel? = viewModel as RegistrationVerificationRequestFragmentViewModel?
            if (ViewModel != null) {
                val channelIndex: NonNullLiveData<Int>? = ViewModel.channelIndex
                if (channelIndex != null) {
                    channelIndex.value = value
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only variable id 16 is accepted, and it sets bit 0x4; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 16 is the binding id of the view model variable
        if (16 == variableId) {
            viewModel = variable as RegistrationVerificationRequestFragmentViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(16)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only BR._all notifications count: local field 0 (channelLabel) sets 0x1 and local field 1
     * (channelIndex) sets 0x2, returning true so a rebind follows. Any other fieldId or local id
     * returns false.
     */
    override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                changedObject as LiveData<*>?
                // fieldId 0 is BR._all
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                changedObject as NonNullLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    override fun executeBindings() {
        // Taken and cleared under the lock, so a LiveData change during binding sets new bits for
        // the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = viewModel as RegistrationVerificationRequestFragmentViewModel?
        var sendEnabled = false
        var messageResId = 0
        var displayValue: String? = null
        var channels: List<CommunicationChannelViewModel>? = null
        var channelIndex = 0
        var channelsVisible = false
        var displayValueVisible = false
        // Masks pick what each change touches: 0xd (0x1, 0x4 or 0x8) for the send button, 0xc (0x4
        // or 0x8) for values read straight from the view model, and 0xe (0x2, 0x4 or 0x8) for the
        // checked channel. For example, a channelIndex change alone sets 0x2, so only the checked
        // radio button is updated.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                // read viewModel.channelLabel
                val channelLabel = viewModel?.channelLabel
                // Observes the LiveData so later value changes come back through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, channelLabel)
                // read viewModel.channelLabel.getValue()
                sendEnabled = ViewDataBinding.safeUnbox(channelLabel?.value)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (viewModel != null) {
                    // read viewModel.messageResId
                    messageResId = viewModel.messageResId
                    // read viewModel.singleChannel.getDisplayValue()
                    displayValue = viewModel.singleChannel?.displayValue
                    channels = viewModel.channelViewModels
                }
                // A single channel with a display value shows that text and hides the radio group;
                // without one, the radio group shows instead.
                channelsVisible = displayValue == null
                displayValueVisible = displayValue != null
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                // read viewModel.channelIndex
                val channelIndexData = viewModel?.channelIndex
                // Registers the channelIndex LiveData as local field 1 so its changes set bit 0x2;
                // a missing LiveData or value binds 0.
                updateLiveDataRegistration(1, channelIndexData)
                // read viewModel.channelIndex.getValue()
                channelIndex = channelIndexData?.value ?: 0
            }
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            mboundView2.setText(messageResId)
            TextViewBindingAdapter.setText(mboundView3, displayValue)
            QuatatoUtils.setVisibleOrGone(mboundView3, displayValueVisible)
            // one radio button per communication channel
            val group = mboundView4
            val channelList = channels!!
            androidx.lifecycle.i0_2.t0(group, channelList.size, RadioButtonFactory(group), LayoutParamsFactory)
            // Each child's view id is set to its channel's radioButtonId, so the ids stored in
            // channelIndex match these buttons. The first channels.size children must be
            // AppCompatRadioButton, or the cast throws.
            channelList.forEachIndexed { index, channel ->
                val button = group.getChildAt(index) as AppCompatRadioButton
                button.id = channel.radioButtonId
                androidx.lifecycle.i0_2.l0(button, channel.label)
            }
            QuatatoUtils.setVisibleOrGone(mboundView4, channelsVisible)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // check runs only when the shown id differs, so the checked-change listener does not
            // fire a write back into channelIndex for a value already stored.
            if (channelIndex != mboundView4.getCheckedRadioButtonId()) {
                mboundView4.check(channelIndex)
            }
        }
        // Bit 0x8 comes only from invalidateAll, so the listeners are attached once, on the first
        // pass.
        if ((dirtyFlags and 0x8L) != 0L) {
            RadioGroupBindingAdapter.setListeners(mboundView4, null, checkedChannelListener)
            ViewBindingAdapter.setOnClick(mboundView5, mCallback2, true)
            ViewBindingAdapter.setOnClick(mboundView6, mCallback3, true)
        }
        // Send is enabled from channelLabel's value; a missing view model, LiveData or value
        // unboxes to false and disables it.
        if ((dirtyFlags and 0xdL) != 0L) {
            mboundView5.setEnabled(sendEnabled)
        }
    }

    /**
     * Id 1 sends the code, id 2 cancels and any other id is ignored; with no view model, nothing
     * happens.
     */
    override fun onClick(request: Int) {
        if (request != 1) {
            if (request == 2) {
                val viewModel = viewModel as RegistrationVerificationRequestFragmentViewModel?
                if (viewModel != null) {
                    viewModel.onCancel()
                }
            }
        } else {
            val viewModel = viewModel as RegistrationVerificationRequestFragmentViewModel?
            if (viewModel != null) {
                viewModel.onSendCode()
            }
        }
    }
}
