package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBinder;
import ui.cards.AnnouncementRow;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import textbinding.TextBindingAdapter;
import app.util.QuatatoUtils;

import java.util.List;

/**
 * Binds an AnnouncementRow's title, description and link text. Dirty bit 1 is the row and bit 2 is
 * set by w(); mask 3 below covers both.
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
        super(0, root, bindingComponent);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinkableTextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        w();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (AnnouncementRow) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        p(16);
        B();
        return true;
    }

    @Override
    public final void q() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnnouncementRow viewModel = (AnnouncementRow) this.viewModel;
        boolean hasLinks = false;
        List<LinkableTextView.Link> links = null;
        String titleTextDescription = null;
        long rowDirty = dirtyFlags & 3;
        String linkText;
        String description;
        if (rowDirty != 0) {
            if (viewModel != null) {
                linkText = viewModel.linkText;
                links = viewModel.links;
                titleTextDescription = viewModel.title;
                description = viewModel.description;
            } else {
                linkText = null;
                titleTextDescription = null;
                description = null;
            }
            if (links != null) {
                // isEmpty() is flipped below. An empty list ends as false, so the link view is
                // gone, and a non-empty list ends as true, so it is visible.
                hasLinks = links.isEmpty();
            }
            // A null list leaves hasLinks false before the flip, so it ends true and the link view
            // stays visible.
            hasLinks ^= true;
        } else {
            linkText = null;
            links = null;
            description = null;
        }
        if (rowDirty != 0) {
            TextViewBinder.bindText(this.mboundView1, titleTextDescription);
            TextViewBinder.bindText(this.mboundView2, description);
            TextBindingAdapter.setText(this.mboundView3, linkText);
            // Links are set even when the view is about to be hidden.
            this.mboundView3.setLinks(links);
            QuatatoUtils.setVisibleOrGone(this.mboundView3, hasLinks);
        }
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        B();
    }

    @Override
    public final boolean z(Object localFieldObject, int fieldId, int state) {
        return false;
    }
}
