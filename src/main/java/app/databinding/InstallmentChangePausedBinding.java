/*
 * Binds an InstallmentChangePausedViewModel to a title, a description, a link text and a confirm
 * button. setVariable stores the view model and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings reads and clears the bits under the lock, then pushes the texts, the links and
 * the link visibility whenever either bit is set. The click listener is attached only on a bit-2
 * pass, and a click posts a default UI event to the current view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.installment.InstallmentChangePausedDefault;
import app.util.QuatatoUtils;
import de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

import java.util.List;

public final class InstallmentChangePausedBinding extends ViewModelBinding2 implements ClickListener.ClickHandler {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinkableTextView linksText;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the constructor replaces this
     * all-bits start value with 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Listener with source id 1 that forwards clicks to onClick below.
     */
    public final ClickListener confirmClickListener;

    @NonNull
    public final TextView title;

    public InstallmentChangePausedBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, no include layouts and no id map, so every view is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, null));
    }

    private InstallmentChangePausedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        this.linksText = (LinkableTextView) bindings[3];
        this.linksText.setTag(null);
        this.confirmButton = (Button) bindings[4];
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first bind can attach it to the button.
        this.confirmClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    protected final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.mDirtyFlags;
            // Copying and clearing the flags inside the lock means a change made during binding
            // marks a fresh pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        InstallmentChangePausedViewModel viewModel = (InstallmentChangePausedViewModel) this.viewModel;
        boolean showLinks = false;
        List links = null;
        String titleText = null;
        // Either a new view model (bit 1) or a full invalidation (bit 2) refreshes all the text.
        long changed = flags & 3L;
        String linkText;
        String subtitle;
        if (changed != 0L) {
            if (viewModel != null) {
                linkText = viewModel.getLinkText();
                links = viewModel.linkItems;
                titleText = viewModel.getTitle();
                subtitle = viewModel.getSubtitle();
            } else {
                titleText = null;
                linkText = null;
                subtitle = null;
            }

            // A null list leaves false, which flips to true, so the links stay visible; an empty
            // list gives true then false, hiding them; a non-empty list gives false then true.
            if (links != null) {
                showLinks = links.isEmpty();
            }
            showLinks ^= true;
        } else {
            links = null;
            linkText = null;
            subtitle = null;
        }

        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.description, subtitle);
            TextViewBindingAdapter.setText(this.linksText, linkText);
            this.linksText.setLinks(links);
            QuatatoUtils.setVisibleOrGone(this.linksText, showLinks);
        }

        // The listener is attached only on invalidation, not when only the view model changes,
        // because onClick reads the view model at click time.
        if ((flags & 2L) != 0L) {
            ViewBindingAdapter.setOnClick(this.confirmButton, this.confirmClickListener, true);
        }

    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingLocalFieldId) {
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            this.viewModel = (InstallmentChangePausedViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
            // executeBindings.
            notifyPropertyChanged(16);
            this.requestRebind();
        } else {
            flag =  false;
        }

        return flag;
    }

    @Override
    public final void onClick(int sourceId) {
        // The source id is ignored; with no view model the click does nothing.
        InstallmentChangePausedViewModel viewModel = (InstallmentChangePausedViewModel) this.viewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }

        if (hasViewModel) {
            viewModel.getClass();
            viewModel.postUiEvent(InstallmentChangePausedDefault.INSTANCE);
        }

    }

}
