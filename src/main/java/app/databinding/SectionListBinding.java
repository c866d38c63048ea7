/*
 * Binds a NotificationGroupCardViewModel to a section title and a RecyclerView of
 * NotificationRowViewModel items. setVariable with id 16 stores the view model and sets dirty bit
 * 1, and invalidateAll sets bit 2. executeBindings pushes the title and the list whenever either
 * bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.matbadev.dabirva.DabirvaBindingAdapters;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.zuhauseplus.R;

import java.util.List;

import notification.group.NotificationGroupCardViewModel;
import linkable.NotificationRowViewModel;

public final class SectionListBinding extends ViewModelBinding2 {

    public long dirtyFlags = -1L;
    public final TextView title;
    public final RecyclerView list;


    public SectionListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots filled by binding tags: root, title and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.list = (RecyclerView) bindings[2];
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        String notificationTitle;
        List<NotificationRowViewModel> notificationList;
        long flag;
        // Flags are taken and cleared under the lock, so a change during binding schedules another
        // pass.
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        NotificationGroupCardViewModel viewModel = (NotificationGroupCardViewModel) this.viewModel;

        // With no view model, or no dirty bit, both title and list are null, and when a bit is set
        // this clears the views.
        if (((flag & 3L) != 0L) && (viewModel != null)) {
            notificationTitle = viewModel.getNotificationTitle();
            notificationList = viewModel.getNotifications();
        } else {
            notificationTitle = null;
            notificationList = null;
        }


        if (((flag & 3L) != 0L)) {
            TextViewBindingAdapter.setText(this.title, notificationTitle);
            // Hands the list to the Dabirva binding adapter, which fills the RecyclerView.
            DabirvaBindingAdapters.setData(this.list, notificationList);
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
        requestRebind();
    }


    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Any id other than 16 returns false and leaves the view model unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        if (16 == variableId) {
            this.viewModel = (NotificationGroupCardViewModel) variable;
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
