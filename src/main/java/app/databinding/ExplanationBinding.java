/*
 * Binds an explanation layout whose three content text views are filled from string resources.
 * Eight other views are reached only by id, and a confirm button is passed to the superclass. The
 * constructor builds a 12-slot bindings array, stores the three content views, tags the root with
 * this binding and invalidates. The first executeBindings pass after that sees bit 0x1 and pushes
 * each string into its view. No variable or observable feeds these texts, so they are set again
 * only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class ExplanationBinding extends ButtonBinding  {

    /**
     * Ids listed here land in slots 4 to 11. Slots 0 to 3, the root and the three content views,
     * are found through their layout tags instead.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.ivTopCheck, 4);
        viewIndexes.put(R.id.tvTopInfoExtra, 5);
        viewIndexes.put(R.id.tvTopInfo, 6);
        viewIndexes.put(R.id.llZuhauseInfo, 7);
        viewIndexes.put(R.id.llEnbwPortalInfo, 8);
        viewIndexes.put(R.id.ivBottomCheck, 9);
        viewIndexes.put(R.id.tvBottomInfoExtra, 10);
        viewIndexes.put(R.id.confirm_button, 11);
    }


    public final TextView contentOneTextView;

    public final TextView contentTwoTextView;

    public final TextView contentThreeTextView;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;
    public ExplanationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    private ExplanationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[11]);
        ImageView bottomCheckIcon = (ImageView) bindings[9];
        ImageView topCheckIcon = (ImageView) bindings[4];
        LinearLayout portalInfoLayout = (LinearLayout) bindings[8];
        LinearLayout homeInfoLayout = (LinearLayout) bindings[7];
        TextView bottomInfoExtraText = (TextView) bindings[10];
        TextView topInfoText = (TextView) bindings[6];
        TextView topInfoExtraText = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentOneTextView = (android.widget.TextView) bindings[1];
        this.contentOneTextView.setTag(null);
        this.contentTwoTextView = (android.widget.TextView) bindings[2];
        this.contentTwoTextView.setTag(null);
        this.contentThreeTextView = (android.widget.TextView) bindings[3];
        this.contentThreeTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidation that arrives while
        // the texts are being set marks a new pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call hands i0_2.l0 the view together with the string read from that view's own
            // resources.
            androidx.lifecycle.i0_2.l0(this.contentOneTextView,this.contentOneTextView.getResources().getString(R.string.mek_explanation_zuhause_plus_content_1a_html));
            androidx.lifecycle.i0_2.l0(this.contentTwoTextView,this.contentTwoTextView.getResources().getString(R.string.mek_explanation_zuhause_plus_content_1b_html));
            androidx.lifecycle.i0_2.l0(this.contentThreeTextView,this.contentThreeTextView.getResources().getString(R.string.mek_explanation_zuhause_plus_content_1c_html));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int itemFieldId, Object changedVar, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
