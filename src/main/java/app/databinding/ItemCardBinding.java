/*
 * Binds a state card from a StateCardLargeViewModel: the card background and icon tint follow the
 * view model's state, and the title, description and link views each get their text and are shown
 * or hidden by whether that value exists. A new view model (variable 16) or a full invalidation
 * triggers one full refresh of all five views in executeBindings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

import dialogstyle.ContractTypeMapper;

import app.binding.ImageBindings;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import statecard.StateCardLargeViewModel;
import statecard.StateMapping;

import app.util.QuatatoUtils;

public final class ItemCardBinding extends ViewModelBinding {

    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final LinkableTextView mboundView4;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots and no views without expressions, so slots 0 to 4 are all bound views, read
        // back in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (LinkableTextView) bindings[4];
        mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // Stored in the superclass viewModel field; a value of any other type throws
                // ClassCastException here.
                viewModel = (StateCardLargeViewModel) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(16);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StateCardLargeViewModel viewModel = (StateCardLargeViewModel) this.viewModel;
        int viewModelState = 0;
        // 0x3 covers both a new view model (0x1) and full invalidation (0x2); if neither bit is
        // set, no view is touched.
        long viewModelId0 = dirtyFlags & 0x3L;
        String viewModelLinkText;
        int viewModelIconRes;
        String viewModelTitle;
        String viewModelDescriptionJava;
        List<LinkableTextView.LinkSpec> viewModelLinksRCLinkableTex;
        boolean viewModelTitleRCJava;
        boolean viewModelDescriptionRCJava;
        boolean viewModelLinksRCJava;
        if (viewModelId0 != 0L) {
            // A null view model yields null texts, icon resource 0 and state 0, which clears the
            // background and the icon tint.
            if (viewModel != null) {
                viewModelLinkText = viewModel.getLinkText();
                viewModelIconRes = viewModel.getIconRes();
                viewModelTitle = viewModel.getTitle();
                viewModelDescriptionJava = viewModel.getDescription();
                viewModelState = viewModel.getState();
                viewModelLinksRCLinkableTex = viewModel.getLinks();
            } else {
                viewModelLinksRCLinkableTex = null;
                viewModelLinkText = null;
                viewModelIconRes = 0;
                viewModelTitle = null;
                viewModelDescriptionJava = null;
                viewModelState = 0;
            }
            viewModelTitleRCJava = (viewModelTitle) != (null);
            viewModelDescriptionRCJava = (viewModelDescriptionJava) != (null);
            // linksEmpty stays false for a null list, so the link view is shown for null links and
            // hidden only for a non-null empty list.
            boolean linksEmpty = false;
            if (viewModelLinksRCLinkableTex != null) {
                linksEmpty = viewModelLinksRCLinkableTex.isEmpty();
            }
            viewModelLinksRCJava = !linksEmpty;
        } else {
            viewModelLinksRCLinkableTex = null;
            viewModelLinkText = null;
            viewModelIconRes = 0;
            viewModelTitle = null;
            viewModelDescriptionJava = null;
            viewModelLinksRCJava = false;
            viewModelTitleRCJava = false;
            viewModelDescriptionRCJava = false;
        }
        if (viewModelId0 != 0L) {
            // a state of 0 stands for no state
            int backgroundState;
            if (viewModelState == 0) {
                backgroundState = -1;
            } else {
                // Nonzero states are converted by ContractTypeMapper.ordinal and looked up in
                // StateMapping.stateMap; results 1 to 4 pick a drawable, and any other result
                // throws NoWhenBranchMatchedException.
                backgroundState = StateMapping.stateMap[ContractTypeMapper.ordinal(viewModelState)];
            }
            switch (backgroundState) {
                case -1:
                    mboundView0.setBackground(null);
                    break;
                case 1:
                    mboundView0.setBackgroundResource(R.drawable.card_background_neutral);
                    break;
                case 2:
                    mboundView0.setBackgroundResource(R.drawable.card_background_success);
                    break;
                case 3:
                    mboundView0.setBackgroundResource(R.drawable.card_background_warning);
                    break;
                case 4:
                    mboundView0.setBackgroundResource(R.drawable.card_background_error);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            mboundView1.setImageResource(viewModelIconRes);
            int iconState;
            // The same lookup is repeated to choose the icon tint color, so a result outside 1 to
            // 4 throws here as well.
            if (viewModelState == 0) {
                iconState = -1;
            } else {
                iconState = StateMapping.stateMap[ContractTypeMapper.ordinal(viewModelState)];
            }
            switch (iconState) {
                case -1:
                    ImageBindings.setAppImageDrawable(mboundView1, null);
                    break;
                case 1:
                    ImageBindings.setAppImageDrawable(mboundView1, R.color.primary);
                    break;
                case 2:
                    ImageBindings.setAppImageDrawable(mboundView1, R.color.functional_success);
                    break;
                case 3:
                    ImageBindings.setAppImageDrawable(mboundView1, R.color.functional_warning);
                    break;
                case 4:
                    ImageBindings.setAppImageDrawable(mboundView1, R.color.functional_error);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Each text view gets its text, then is made visible or gone by its presence flag; a
            // null description leaves the description view gone while the title still shows.
            TextViewBindingAdapter.setText(mboundView2, viewModelTitle);
            QuatatoUtils.setVisibleOrGone(mboundView2, viewModelTitleRCJava);
            TextViewBindingAdapter.setText(mboundView3, viewModelDescriptionJava);
            QuatatoUtils.setVisibleOrGone(mboundView3, viewModelDescriptionRCJava);
            TextViewBindingAdapter.setText(mboundView4, viewModelLinkText);
            // The link list goes to the LinkableTextView along with the link text, even when the
            // list is null.
            mboundView4.setLinks(viewModelLinksRCLinkableTex);
            QuatatoUtils.setVisibleOrGone(mboundView4, viewModelLinksRCJava);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full invalidation sets 0x2, which the 0x3 mask in executeBindings catches, so the
            // card is redrawn even without a new view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObj, int bit) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
