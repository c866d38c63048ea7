/*
 * Binds the entry home screen's three tappable views to an EntryHomeFragmentViewModel. A linkable
 * text and two buttons each get a ClickListener carrying its own id, and onClick turns that id
 * into a UI event sent to the view model. Setting the view model only sets dirty bit 0x1, since
 * nothing is read from it at bind time; the listeners are attached when bit 0x2 from invalidateAll
 * is seen. Taps made before a view model is set are dropped.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.home.EntryHomeFragmentViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import homeentry.LoginMethodSelected;
import homeentry.LoginSelected;
import homeentry.ZuhausePlusInfoSelected;

public final class EntryHomeBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    public long dirtyFlags = -1L;

    public final LinkableTextView linkableText;

    public final Button primaryButton;

    public final Button secondaryButton;

    /**
     * Id 2 leads onClick to send LoginSelected.
     */
    public final ClickListener primaryClickListener = new ClickListener(this, 2);

    /**
     * Id 3 leads onClick to send LoginMethodSelected.
     */
    public final ClickListener secondaryClickListener = new ClickListener(this, 3);

    /**
     * Id 1 leads onClick to send the info-selected event.
     */
    public final ClickListener linkClickListener = new ClickListener(this, 1);

    public EntryHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 4 views: the container is slot 0, the linkable text slot 1, and the primary and
        // secondary buttons slots 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped before the super constructor runs.
    private EntryHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        final FrameLayout linkableTextContainer1 = (FrameLayout) bindings[0];
        // Clears the tag that data binding placed on the container during mapping.
        linkableTextContainer1.setTag(null);
        this.linkableText = (LinkableTextView) bindings[1];
        this.linkableText.setTag(null);
        this.primaryButton = (Button) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[3];
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the first pass as a full bind, so all three listeners are attached.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _f = 0;
        synchronized (this) {
            _f = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listeners; a new view model (bit 0x1) needs no work here
        // because onClick reads the view model at tap time.
        if ((_f & 0x2L) != 0) {
            {
                ViewBindingAdapter.setOnClick(this.linkableText, linkClickListener, true);
            }
            {
                ViewBindingAdapter.setOnClick(this.primaryButton, primaryClickListener, true);
            }
            {
                ViewBindingAdapter.setOnClick(this.secondaryButton, secondaryClickListener, true);
            }
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, so the next pass re-attaches all three listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the view-model variable; any other id leaves the state alone and returns false,
        // and a value of another type throws ClassCastException.
        if (16 == variableId) {
            this.viewModel = (EntryHomeFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that variable 16 changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void onClick(int id) {
        // An id outside 1 to 3 matches no case and is ignored.
        switch (id) {
            case 1:
                {
                    EntryHomeFragmentViewModel viewModel = (EntryHomeFragmentViewModel) this.viewModel;
                    final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                    // A tap with no view model set sends nothing.
                    if (!viewModelJavaLangObjectNull) {
                        viewModel.sendUiEvent(ZuhausePlusInfoSelected.INSTANCE);
                    }
                    break;
                }
            case 2:
                {
                    EntryHomeFragmentViewModel viewModel = (EntryHomeFragmentViewModel) this.viewModel;
                    final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                    if (!viewModelJavaLangObjectNull) {
                        viewModel.sendUiEvent(LoginSelected.INSTANCE);
                    }
                    break;
                }
            case 3:
                {
                    EntryHomeFragmentViewModel viewModel = (EntryHomeFragmentViewModel) this.viewModel;
                    final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                    if (!viewModelJavaLangObjectNull) {
                        viewModel.sendUiEvent(LoginMethodSelected.INSTANCE);
                    }
                    break;
                }
        }
    }
}
