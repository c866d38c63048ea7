/*
 * Fills a description card from a StateCardMediumViewModel. Setting variable 16 stores the model
 * in the superclass field and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * applies the card background, headline, description and links whenever either bit is set. Nothing
 * inside the model is observed, so later changes to it reach the views only after the variable is
 * set again or the binding is invalidated.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dialogstyle.ContractTypeMapper;
import app.state3.StateCardMediumViewModel;
import statecard.StateMapping;
import app.util.ExtensionsKt;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

@SuppressWarnings("all")
public final class DescriptionCardBinding extends ViewModelBinding2 {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final LinkableTextView linksTextView;
    public long mDirtyFlags = -1L;

    public DescriptionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 4 bound views, and the private constructor reads slots
        // 0 to 3 as the container, headline, description and links view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DescriptionCardBinding(DataBindingComponent bindingComponent, View root, Object[] lElements) {
        // The 0 passed on as the local field count matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) lElements[0];
        this.container.setTag(null);
        this.descriptionView = (TextView) lElements[2];
        this.descriptionView.setTag(null);
        this.headlineView = (TextView) lElements[1];
        this.headlineView.setTag(null);
        this.linksTextView = (LinkableTextView) lElements[3];
        this.linksTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id leaves the binding unchanged and returns false, so
        // the caller knows the variable does not belong to this layout.
        if (16 == variableId) {
            this.viewModel = (StateCardMediumViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StateCardMediumViewModel viewModel = (StateCardMediumViewModel) this.viewModel;
        int state;
        // Both bits trigger the same full update, so a model swap and invalidateAll cost the same.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        String linkText;
        List<LinkableTextView.LinkSpec> links;
        String title;
        String description;
        boolean linksVisible;
        boolean descriptionVisible;
        if (viewModelDirtyFlags != 0L) {
            int viewModelState;
            if (viewModel != null) {
                linkText = viewModel.getLinkText();
                viewModelState = viewModel.getState();
                links = viewModel.getLinks();
                title = viewModel.getTitle();
                description = viewModel.getDescription();
            } else {
                linkText = null;
                links = null;
                title = null;
                description = null;
                viewModelState = 0;
            }
            // null links leave the links text visible
            boolean linksEmpty = links != null ? links.isEmpty() : false;
            // The description view is hidden only for a null description, so an empty string still
            // shows it.
            descriptionVisible = description != null;
            linksVisible = !linksEmpty;
            state = viewModelState;
        } else {
            linkText = null;
            links = null;
            title = null;
            description = null;
            descriptionVisible = false;
            linksVisible = false;
            state = 0;
        }
        if (viewModelDirtyFlags != 0L) {
            View card = this.container;
            Intrinsics.checkNotNullParameter(card, "<this>");
            // -1 marks a missing state
            int stateIndex;
            // State 0, which includes the null-model case, skips the lookup and clears the
            // background; any other state is turned into an index through
            // ContractTypeMapper.ordinal and StateMapping.stateMap.
            if (state == 0) {
                stateIndex = -1;
            } else {
                stateIndex = StateMapping.stateMap[ContractTypeMapper.ordinal(state)];
            }
            // Indexes 1 to 4 pick the neutral, success, warning and error card backgrounds in that
            // order. Any other index throws NoWhenBranchMatchedException, so a state that maps
            // elsewhere fails the whole rebind.
            if (stateIndex != -1) {
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex != 3) {
                            if (stateIndex != 4) {
                                throw new NoWhenBranchMatchedException();
                            }
                            card.setBackgroundResource(R.drawable.card_background_error);
                        } else {
                            card.setBackgroundResource(R.drawable.card_background_warning);
                        }
                    } else {
                        card.setBackgroundResource(R.drawable.card_background_success);
                    }
                } else {
                    card.setBackgroundResource(R.drawable.card_background_neutral);
                }
            } else {
                card.setBackground(null);
            }
            // The headline goes through setTextOrGone, while the description and links each set
            // text and visibility in two separate calls.
            ExtensionsKt.setTextOrGone(this.headlineView, title);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            ExtensionsKt.setVisibleOrGone(this.descriptionView, descriptionVisible);
            TextViewBindingAdapter.setText(this.linksTextView, linkText);
            // setLinks receives the list as it is, null included.
            this.linksTextView.setLinks(links);
            ExtensionsKt.setVisibleOrGone(this.linksTextView, linksVisible);
        }
    }
}
