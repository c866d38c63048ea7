/*
 * Binds a NotificationRowViewModel to a title, a subtitle and a LinkableTextView with its link
 * list. setVariable with id 16 stores the view model and sets dirty bit 1, and invalidateAll sets
 * bit 2. executeBindings pushes all values whenever either bit is set, and hides the link text
 * only when the list is empty.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.QuatatoUtils;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import linkable.NotificationRowViewModel;

import java.util.List;

public final class LinkableInfoBinding extends ViewModelBinding {

    public long dirtyFlags = -1L;

    public final TextView title;
    public final TextView subtitle;
    public final LinkableTextView linksText;

    public LinkableInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots filled by binding tags: root, title, subtitle and link text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LinkableInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.linksText = (LinkableTextView) bindings[3];
        this.linksText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;

        // Copied and cleared under the lock, so a change that arrives mid-bind triggers another
        // pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        NotificationRowViewModel  viewModel = (NotificationRowViewModel) this.viewModel;
        boolean isEmpty, showLinks = false;
        String description = null, titleText = null;
        String linkTitle = null;
        List list = null;

        if ((flags & 3L) != 0L) {
            // With no view model, every text and the list stay null, so the views are cleared.
            if (viewModel != null) {
                description = viewModel.getNotificationDescription();
                list = viewModel.getLinkItems();
                titleText = viewModel.getNotificationTitle();
                linkTitle = viewModel.getNotificationLinkTitle();
            }

            // A null list counts as not empty, so the link text stays visible. For example, a list
            // of two links shows it and an empty list hides it.
            isEmpty = list != null ? list.isEmpty() : false;
            showLinks = !isEmpty;
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.subtitle, description);
            TextViewBindingAdapter.setText(this.linksText, linkTitle);
            this.linksText.setLinks(list);
            QuatatoUtils.setVisibleOrGone(this.linksText, showLinks);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }


    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Returns true only for id 16; other ids return false and leave the view model untouched.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        if (16 == variableId) {
            this.viewModel = (NotificationRowViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return flag;
        }
        return false;
    }

}
