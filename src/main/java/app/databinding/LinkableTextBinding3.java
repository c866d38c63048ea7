/*
 * Fills a row with an announcement's title, description and link text, and shows the link view
 * depending on the row's link list. setVariable() stores the row and schedules a rebind.
 * executeBindings() snapshots and clears the flags under the lock, reads the four values in one
 * pass, then writes them to the three views. When neither bit is set, no view is written. A null
 * row clears all three texts and passes null links.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.cards.AnnouncementRowViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import app.util.QuatatoUtils;

import java.util.List;

/**
 * Binds an AnnouncementRow's title, description and link text. Dirty bit 1 is the row and bit 2 is
 * set by invalidateAll(); mask 3 below covers both.
 */
public final class LinkableTextBinding3 extends ViewModelBinding {

    public final TextView mboundView1;
    public final TextView mboundView2;
    public final LinkableTextView mboundView3;
    public long dirtyFlags;

    public LinkableTextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The bound views are mapped before the superclass constructor runs.
    private LinkableTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Replaced by bit 2 in invalidateAll() below.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinkableTextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (AnnouncementRowViewModel) variable;
        synchronized (this) {
            // Bit 1 falls inside mask 3, so a new row rewrites all three views on the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnnouncementRowViewModel viewModel = (AnnouncementRowViewModel) this.viewModel;
        boolean hasLinks = false;
        List<LinkableTextView.LinkSpec> links = null;
        String titleTextDescription = null;
        long rowDirty = dirtyFlags & 3;
        String linkText;
        String description;
        if (rowDirty != 0) {
            if (viewModel != null) {
                linkText = viewModel.getLinkText();
                links = viewModel.getLinks();
                titleTextDescription = viewModel.getTitle();
                description = viewModel.getDescription();
            } else {
                linkText = null;
                titleTextDescription = null;
                description = null;
            }
            // hasLinks ends true for a null list and for a non-empty one: null leaves it false and
            // the flip makes it true; an empty list gives isEmpty() true, flipped to false; a
            // one-link list gives false, flipped to true.
            if (links != null) {
                hasLinks = links.isEmpty();
            }
            hasLinks ^= true;
        } else {
            linkText = null;
            links = null;
            description = null;
        }
        if (rowDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleTextDescription);
            TextViewBindingAdapter.setText(this.mboundView2, description);
            TextViewBindingAdapter.setText(this.mboundView3, linkText);
            this.mboundView3.setLinks(links);
            // Passes hasLinks to setVisibleOrGone, so an empty link list is the only case that
            // hands it false.
            QuatatoUtils.setVisibleOrGone(this.mboundView3, hasLinks);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        return false;
    }
}
