/*
 * Binds a LinkModel to one LinkableTextView inside a root FrameLayout. setVariable stores the
 * model and sets dirty bit 1. executeBindings then reads the model's text and clickable flag,
 * reuses one LinkClickRunnable per binding and calls setTextWithLink with a listener wrapping that
 * runnable, or with null. On a click, the runnable checks clickable again and forwards the model
 * to the model's own listener.
 */
package app.databinding;

import android.content.Context;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fennetro.RunnableLinkListener;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import app.ui.common.LocalizedFormatter;
import link.LinkClickListener;
import link.LinkModel;

public final class LinkTextBinding extends ViewModelBinding2 {

    /**
     * Created on the first clickable bind and reused afterwards. Its model field is overwritten on
     * each such bind.
     */
    public LinkClickRunnable clickRunnable;
    /**
     * Bit 1 means a new view model and bit 2 means a full invalidation. executeBindings adds bit 4
     * or bit 8 on its local copy to record the non-clickable or clickable case.
     */
    public long dirtyFlags = -1L;
    public final LinkableTextView linkTextView;

    public LinkTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private LinkTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        linkTextView = (LinkableTextView) bindings[1];
        linkTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // 16 is the id of the view model variable
        if (16 != id) {
            return false;
        }
        this.viewModel = (LinkModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that the view-model property, id 16, changed, then
        // schedules a rebind.
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean clickable = false;
        LinkModel linkModel = (LinkModel) this.viewModel;
        // Either bit triggers a refresh, whether the model changed or everything was invalidated.
        long changed = flags & 3;
        b_2 text;
        if (changed != 0) {
            if (linkModel != null) {
                text = linkModel.text;
                clickable = linkModel.clickable;
            } else {
                // A null model also leaves clickable false, so no click handler is built and the
                // view shows an empty string.
                text = null;
            }
            if (changed != 0) {
                if (clickable) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
        } else {
            text = null;
        }
        LinkClickRunnable linkClickRunnable;
        // Trace: a clickable model set through setVariable gives flags 1, then 1 | 8 here, so the
        // cached runnable is reused and pointed at the new model.
        if ((flags & 8) != 0 && linkModel != null) {
            linkClickRunnable = this.clickRunnable;
            if (linkClickRunnable == null) {
                linkClickRunnable = new LinkClickRunnable();
                this.clickRunnable = linkClickRunnable;
            }
            linkClickRunnable.model = linkModel;
        } else {
            linkClickRunnable = null;
        }
        // Bits 4 and 8 added above do not touch the low two bits, so this mask equals the earlier
        // one.
        long changedAgain = flags & 3;
        // only a clickable link gets a click handler
        if (changedAgain == 0 || !clickable) {
            linkClickRunnable = null;
        }
        if (changedAgain != 0) {
            LinkableTextView view = this.linkTextView;
            Context context = view.getContext();
            LocalizedFormatter formatter = LocalizedFormatter.Factory.create(context);
            // A null text shows an empty string. Otherwise the text's e method receives a
            // formatter created for the view's own context.
            view.setTextWithLink(text == null ? "" : text.e(formatter),
                    linkClickRunnable != null ? new RunnableLinkListener(linkClickRunnable, 1) : null);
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
            // Bit 2 makes the next executeBindings refresh the text even when no model has been
            // set, which shows an empty text without a link handler.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }

    /**
     * Holds the model in a field so that one instance can serve successive models of the same
     * binding.
     */
    public static final class LinkClickRunnable implements Runnable {

        public LinkModel model;

        @Override
        public final void run() {
            LinkModel linkModel = model;
            // clickable is read again at click time, so a model that became non-clickable after
            // binding ignores the click. A null listener is skipped too.
            if (linkModel.clickable) {
                LinkClickListener linkClickListener = linkModel.listener;
                if (linkClickListener != null) {
                    linkClickListener.onLinkClicked(linkModel);
                }
            }
        }
    }
}
