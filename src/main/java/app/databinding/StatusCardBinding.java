/*
 * Shows a CardItem as a clickable status card with an icon, title, arrow and background, and
 * forwards clicks to the item's action handler. Setting variable 16 sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings reapplies every model-driven view when either bit is set, but attaches
 * clickListener only on 0x2. The item's integer state drives most of this: state 2 highlights the
 * card, state 3 disables it and blocks clicks in onClick, and a lookup through
 * CardItemWhenMappings picks the icon tint and title colour.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import app.card.CardActionHandler;
import app.card.CardItem;
import app.card.CardItemWhenMappings;
import androidx.core.content.ContextCompat;
import dialogstyle.ContractTypeMapper;
import app.util.ExtensionsKt;
import de.zalnolor.zuhauseplus.R;
import kotlin.NoWhenBranchMatchedException;

@SuppressWarnings("all")
public final class StatusCardBinding extends ViewModelBinding2 implements ClickListener.ClickHandler {

    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final ImageView iconView;
    /**
     * Carries position 1 back to onClick and is attached to cardLayout on a full rebind.
     */
    public final ClickListener clickListener;
    @NonNull
    public final TextView titleView;
    public long mDirtyFlags = -1L;

    public StatusCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views, and the constructor reads slots 0 to 3 as the card layout,
        // icon, arrow and title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] lElements) {
        super(bindingComponent, root, 0);
        this.arrowView = (ImageView) lElements[2];
        this.arrowView.setTag(null);
        this.cardLayout = (LinearLayout) lElements[0];
        this.cardLayout.setTag(null);
        this.iconView = (ImageView) lElements[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) lElements[3];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickListener(this, 1);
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
        // Only id 16 is accepted and cast to CardItem; other ids return false.
        if (16 == variableId) {
            this.viewModel = (CardItem) variable;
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

    /**
     * The position is ignored because the card has one listener. A null model gives state 0, which
     * passes the state-3 check, but its handler is also null, so nothing runs; a model in state 3
     * is never passed to onItemClicked, even if a click arrives.
     */
    @Override
    public final void onClick(int position) {
        // localize variables for thread safety
        // viewModel
        CardItem viewModel = (CardItem) this.viewModel;
        // viewModel != null
        boolean javaLangObjectViewModelNull = false;
        // viewModel.state
        int viewModelState = 0;
        // viewModel.eventHandler
        CardActionHandler viewModelEventHandler = null;

        javaLangObjectViewModelNull = (viewModel) != (null);
        if (javaLangObjectViewModelNull) {
            viewModelState = viewModel.state;
            viewModelEventHandler = viewModel.actionHandler;
        }

        // state 3 makes the card unclickable
        javaLangObjectViewModelNull = (viewModelState) != (3);

        if (javaLangObjectViewModelNull) {
            // viewModel.eventHandler != null
            boolean javaLangObjectViewModelEventHandlerNull = (viewModelEventHandler) != (null);

            if (javaLangObjectViewModelEventHandlerNull) {
                viewModelEventHandler.onItemClicked(viewModel);
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CardItem viewModel = (CardItem) this.viewModel;
        // Both bits lead to the same update; with a null model every value falls back to 0, false
        // or null.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        int iconRes;
        int titleRes;
        boolean arrowVisible;
        int state;
        Drawable cardBackground;
        boolean cardEnabled;
        int contentDescriptionRes;
        if (viewModelDirtyFlags != 0L) {
            boolean highlighted;
            if (viewModel != null) {
                contentDescriptionRes = viewModel.menuItem.getLocatorRes();
                // State 2 marks the card as highlighted and state 3 disables it, and a null model
                // leaves the card disabled.
                highlighted = viewModel.state == 2;
                iconRes = viewModel.menuItem.getIconRes();
                state = viewModel.state;
                titleRes = viewModel.menuItem.getTitleRes();
                cardEnabled = viewModel.state != 3;
                arrowVisible = viewModel.hasIndicator;
            } else {
                state = 0;
                contentDescriptionRes = 0;
                arrowVisible = false;
                titleRes = 0;
                iconRes = 0;
                highlighted = false;
                cardEnabled = false;
            }
            if (viewModelDirtyFlags != 0L) {
                dirtyFlags |= highlighted ? 0x8L : 0x4L;
            }
            // A highlighted card gets the background_card drawable; any other state sets a null
            // background, which removes whatever background was there.
            cardBackground = highlighted
                    ? ContextCompat.getDrawable(this.cardLayout.getContext(), R.drawable.background_card)
                    : null;
        } else {
            state = 0;
            arrowVisible = false;
            titleRes = 0;
            cardBackground = null;
            iconRes = 0;
            cardEnabled = false;
            contentDescriptionRes = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.cardLayout.setBackground(cardBackground);
            this.cardLayout.setEnabled(cardEnabled);
            View card = this.cardLayout;
            Integer contentDescription = contentDescriptionRes;
            Intrinsics.checkNotNullParameter(card, "<this>");
            // a zero resource id clears the content description
            card.setContentDescription(contentDescription != null && contentDescription.intValue() != 0
                    ? card.getContext().getString(contentDescription.intValue()) : null);
            ImageView icon = this.iconView;
            Intrinsics.checkNotNullParameter(icon, "<this>");
            // -1 marks a missing state
            int iconStateIndex;
            // State 0 skips the mapping and gives a null tint. Other states go through
            // ContractTypeMapper.ordinal into CardItemWhenMappings.stateMapping, where indexes 1,
            // 2 and 3 select warm_grey_100, primary and warm_grey_40, and any other index throws
            // NoWhenBranchMatchedException.
            if (state == 0) {
                iconStateIndex = -1;
            } else {
                iconStateIndex = CardItemWhenMappings.stateMapping[ContractTypeMapper.ordinal(state)];
            }
            Integer iconTint;
            if (iconStateIndex != -1) {
                if (iconStateIndex != 1) {
                    if (iconStateIndex != 2) {
                        if (iconStateIndex != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        iconTint = R.color.warm_grey_40;
                    } else {
                        iconTint = R.color.primary;
                    }
                } else {
                    iconTint = R.color.warm_grey_100;
                }
            } else {
                iconTint = null;
            }
            // The tint, possibly null, is handed to ImageBindings.setAppImageDrawable before the
            // icon resource is set.
            ImageBindings.setAppImageDrawable(icon, iconTint);
            this.iconView.setImageResource(iconRes);
            // The arrow goes through setVisibleOrInvisible, unlike the other views in these
            // bindings, which use setVisibleOrGone.
            ExtensionsKt.setVisibleOrInvisible(this.arrowView, arrowVisible);
            this.titleView.setText(titleRes);
            TextView title = this.titleView;
            Intrinsics.checkNotNullParameter(title, "<this>");
            int titleStateIndex;
            // The title colour repeats the same state lookup and the same three colours as the
            // icon tint, so a change to the mapping must be made in both places.
            if (state == 0) {
                titleStateIndex = -1;
            } else {
                titleStateIndex = CardItemWhenMappings.stateMapping[ContractTypeMapper.ordinal(state)];
            }
            Integer titleColor;
            if (titleStateIndex != -1) {
                if (titleStateIndex != 1) {
                    if (titleStateIndex != 2) {
                        if (titleStateIndex != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        titleColor = R.color.warm_grey_40;
                    } else {
                        titleColor = R.color.primary;
                    }
                } else {
                    titleColor = R.color.warm_grey_100;
                }
            } else {
                titleColor = null;
            }
            androidx.lifecycle.i0_2.o0(title, titleColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 comes only from invalidateAll, so the listener is attached once per full
            // rebind. The true argument marks the card clickable, and a card disabled above still
            // gets no clicks.
            ViewBindingAdapter.setOnClick(this.cardLayout, this.clickListener, true);
        }
    }
}
