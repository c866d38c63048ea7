/*
 * Binds a message text and an action button to an ActionViewModel and forwards their clicks to it.
 * The constructor maps three views, tags the root with this binding, creates one ClickListener per
 * source id (1 for the message, 2 for the button) and schedules a first pass. executeBindings only
 * attaches those listeners. The item is read in onClick at click time, so swapping it with setItem
 * needs no view update. Every read and write of dirtyFlags happens under the instance lock.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import dialog.handlers.ActionViewModel;

public final class ActionLinkBinding extends ButtonRowBinding  implements ClickListener.ClickHandler {
    public final LinkableTextView messageText;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    /**
     * Bit 0x2 means the click listeners must be attached, and bit 0x1 marks a new item. The -1
     * start value is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public ActionLinkBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views once and hands them to the constructor below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActionLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0],
                (Button) bindings[2]);
        // Clears the tags that mapBindings used to locate these views.
        container.setTag(null);
        messageText = (LinkableTextView) bindings[1];
        messageText.setTag(null);
        actionButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are the cases onClick switches on.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted. Any other id returns false and leaves the item unchanged.
        if (9 == variableId) {
            setItem((ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(ActionViewModel item) {
        this.item = item;
        synchronized (this) {
            // Example: after the first pass the flags are 0. setItem makes them 0x1, and the next
            // executeBindings finds 0x1 & 0x2 == 0, so it touches no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ActionViewModel item = this.item;



        itemJavaLangObjectNull = (item) != (null);
        // With no item set, clicks are dropped silently.
        if (itemJavaLangObjectNull) {


            switch(sourceId) {
                case 1: {
                    item.onMessageClicked();
                    break;
                }
                case 2: {
                    item.onActionClicked();
                    break;
                }
            }
        }
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The final true also makes the message view clickable.
            ViewBindingAdapter.setOnClick(this.messageText, this.firstClickListener, true);
            this.actionButton.setOnClickListener(this.secondClickListener);
        }
    }
}
