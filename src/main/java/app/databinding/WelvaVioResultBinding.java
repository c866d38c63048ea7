/*
 * Binds a result screen to a WelvaVioResultViewModel. A headline, an icon, a body text and an
 * action button come from WelvaVioResultBaseBinding, and a close ImageButton is held here.
 * executeBindings reads the model's success flag and picks the matching success or failure strings
 * and pictogram for all four views. It also attaches two ClickListeners when bit 2 from
 * invalidateAll is set. With a model set, a close tap posts a dismiss event. The action tap either
 * sends a FINISHED campaign reaction for the current contract or dismisses directly when the
 * reaction is already FINISHED.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import campaign.Reaction;
import app.torbevel.CampaignReactionSender;
import androidx.appcompat.content.res.AppCompatResources;
import app.contract3.ContractContainer;
import de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultViewModel;
import de.zalnolor.zuhauseplus.R;
import app.welvavio.result.WelvaVioResultDismissAction;
import app.welvavio.result.WelvaVioResultStateConsumer;
import app.meterreading3.BaseViewModel;

public final class WelvaVioResultBinding extends WelvaVioResultBaseBinding implements ClickListener.ClickHandler {
    /**
     * Bit 1 means a new view model and bit 2 a full invalidation. executeBindings clears both at
     * the start of each pass.
     */
    public long dirtyFlags = -1L;
    public final ImageButton closeButton;
    public final ClickListener closeListener;
    public final ClickListener actionListener;

    public WelvaVioResultBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private WelvaVioResultBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 5 is a Button, slot 4 an ImageView, and slots 3 and 2 TextViews, all passed to the
        // base. Slot 1, the close button, is kept in this class.
        super(view, (Button) bindings[5], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
                component);
        // The tags are cleared through the base's fields, so the base constructor must already
        // have assigned them.
        this.headlineText.setTag(null);
        this.iconView.setTag(null);
        this.bodyText.setTag(null);
        this.actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        closeButton = (ImageButton) bindings[1];
        closeButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener ids 1 (close) and 2 (action) are the cases onClick handles.
        closeListener = new ClickListener(this, 1);
        actionListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // success defaults to false, so a null view model renders the failure texts and pictogram.
        boolean success = false;
        WelvaVioResultViewModel viewModel = this.viewModel;
        String description = null;
        // Either bit recomputes every view: bit 1 after setVariable, bit 2 after invalidateAll.
        long changed = flags & 3;
        String title;
        String closeText;
        Drawable drawable;
        if (changed != 0) {
            if (viewModel != null) {
                success = viewModel.success;
            }
            if (changed != 0) {
                if (success) {
                    flags |= 8 | 32 | 128;
                    flags |= 512;
                } else {
                    flags |= 4 | 16 | 64;
                    flags |= 256;
                }
            }
            // The headline view receives the description string and the body view the title
            // string. Each string is looked up through that view's own resources.
            description = this.headlineText.getResources()
                    .getString(success ? R.string.gas_bonus_result_description_success
                    : R.string.gas_bonus_result_description_failure);
            title = this.bodyText.getResources()
                    .getString(success ? R.string.gas_bonus_result_title_success
                    : R.string.gas_bonus_result_title_failure);
            closeText = this.actionButton.getResources()
                    .getString(success ? R.string.gas_bonus_result_close_success
                    : R.string.gas_bonus_result_close_failure);
            Context context;
            int icon;
            if (success) {
                context = this.iconView.getContext();
                icon = R.drawable.pictogram_gas_campaign_result_success;
            } else {
                context = this.iconView.getContext();
                icon = R.drawable.pictogram_gas_campaign_result_failure;
            }
            // Both branches take the icon view's context, and only the drawable id differs.
            // AppCompatResources loads the pictogram for that context.
            drawable = AppCompatResources.getDrawable(context, icon);
        } else {
            // These nulls are never shown: without bit 1 or 2, the view update below is skipped.
            drawable = null;
            title = null;
            closeText = null;
        }
        // Trace: after setVariable, flags is 1, so the texts and icon update but the listeners are
        // not attached again. After invalidateAll, flags is 2, so both happen.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.headlineText, description);
            this.iconView.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.bodyText, title);
            TextViewBindingAdapter.setText(this.actionButton, closeText);
        }
        // bit 2 is set by invalidateAll: the click listeners are bound once
        if ((flags & 2) != 0) {
            ViewBindingAdapter.setOnClick(this.actionButton, this.actionListener, true);
            ViewBindingAdapter.setOnClick(this.closeButton, this.closeListener, true);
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
    protected final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // 16 is the id of the view model variable
        if (16 != id) {
            return false;
        }
        // Stored first so that executeBindings and onClick see the new model. Bit 1 then causes
        // the texts and icon to refresh.
        this.viewModel = (WelvaVioResultViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int id) {
        // Id 1, the close button, is in the else branch. Ids other than 1 and 2 do nothing.
        if (id != 1) {
            if (id == 2) {
                WelvaVioResultViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Without a current contract, the action tap does nothing at all, not even a
                    // dismiss.
                    ContractContainer contract = viewModel.getDataInteractor().currentContract();
                    if (contract != null) {
                        Reaction reaction = viewModel.campaignReaction;
                        // campaignReaction and campaignId are late-initialised Kotlin properties.
                        // Reading one unset throws UninitializedPropertyAccessException, so the
                        // view model must have both before the action button is tapped.
                        if (reaction == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("campaignReaction");
                            throw null;
                        }
                        Reaction finished = Reaction.FINISHED;
                        // If the reaction is not yet FINISHED, FINISHED is sent for this contract
                        // and campaign, and the outcome goes to WelvaVioResultStateConsumer. If it
                        // already is FINISHED, the screen is dismissed without sending anything.
                        if (reaction != finished) {
                            CampaignReactionSender campaignReactionSender = viewModel.getCampaignReactionSender();
                            String contractId = contract.getContractNumber();
                            String campaignId = viewModel.campaignId;
                            if (campaignId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("campaignId");
                                throw null;
                            }
                            BaseViewModel.subscribeToSingle(viewModel,
                                    campaignReactionSender.sendReaction(contractId, campaignId, finished),
                                    new WelvaVioResultStateConsumer(viewModel));
                        } else {
                            viewModel.postUiEvent(WelvaVioResultDismissAction.INSTANCE);
                        }
                    }
                }
            }
        } else {
            WelvaVioResultViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Close dismisses without sending a campaign reaction and needs no current
                // contract.
                viewModel.postUiEvent(WelvaVioResultDismissAction.INSTANCE);
            }
        }
    }
}
