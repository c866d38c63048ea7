/*
 * Binds a RalneTecViewModel to a scrollable screen with a description text, a conditions title, a
 * conditions list and one button. The title and button strings depend on the model's hasBonus
 * flag, and the list gets the model's items and item decorations. Click source 1 is attached to
 * the description text. It opens a web link through the repository's IntentLauncher and posts an
 * error string when no app handles it. Source 2 is attached to the button and sends a UI event
 * chosen by hasBonus. The model is re-read on every click.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.matbadev.dabirva.DabirvaBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.torbevel.WelvaVioLinkLauncher;
import ralnetec.ContractConditionsMetState;
import ralnetec.ContractConditionsNotMetState;
import app.launcher.ExternalAppLauncher;
import app.launcher.IntentLauncher;
import app.launcher.LaunchResult;
import app.util.QuatatoUtils;
import de.zalnolor.incontrol.application.welvavio.info.RalneTecViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;
import java.util.Objects;

/**
 * Binds a RalneTecViewModel. The title and button text depend on hasBonus, and the list shows
 * conditionItems with the view model's decorations.
 */
public final class RalneTecBinding extends ViewModelBinding  implements ClickListener.ClickHandler {
    public final LinkableTextView descriptionText;
    public final TextView titleText;
    public final RecyclerView conditionsList;
    public final Button participateButton;
    public final ClickListener participateClickListener;
    public final ClickListener closeClickListener;

    /**
     * 0x1 means a new view model, and 0x2 means a full refresh that includes the click listeners.
     */
    public long dirtyFlags = -1;

    public RalneTecBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The five slots are the NestedScrollView root, the description, the title, the list and
        // the button.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
        ((NestedScrollView) bindings[0]).setTag(null);
        descriptionText = (LinkableTextView) bindings[1];
        descriptionText.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        conditionsList = (RecyclerView) bindings[3];
        conditionsList.setTag(null);
        participateButton = (Button) bindings[4];
        participateButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // executeBindings attaches id 1 to descriptionText and id 2 to participateButton.
        participateClickListener = new ClickListener(this, 1);
        closeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled. A value that is not a RalneTecViewModel throws
        // ClassCastException.
        if (16 == variableId) {
            this.viewModel = (RalneTecViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
    public final void onClick(int sourceId) {
        // viewModel
        RalneTecViewModel ViewModel = (RalneTecViewModel) viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // With no model set, both click sources do nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            switch(sourceId) {
                case (1): {
                    // Opens the gas bonus link and shows a message when no app can handle it
                    IntentLauncher appLauncher = ViewModel.getRepository().getIntentLauncher();
                    Uri url = WelvaVioLinkLauncher.Companion.getWelvaVioUri();
                    LaunchResult launchResult = appLauncher.openWebUrl(url);
                    WelvaVioLinkLauncher.Result result;
                    // Only Opened and NotFound are accepted, and anything else throws
                    // NoWhenBranchMatchedException. Example: NotFound maps to NoAppFound, which
                    // leads to the error message below.
                    if (Objects.equals(launchResult, LaunchResult.Opened.INSTANCE)) {
                        result = WelvaVioLinkLauncher.Result.Opened.INSTANCE;
                    } else {
                        if (!Objects.equals(launchResult, LaunchResult.NotFound.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        result = WelvaVioLinkLauncher.Result.NoAppFound.INSTANCE;
                    }
                    // Opened needs nothing further; only NoAppFound posts the message.
                    if (!(result instanceof WelvaVioLinkLauncher.Result.Opened)) {
                        if (!(result instanceof WelvaVioLinkLauncher.Result.NoAppFound)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The message text is resolved through the model's string resolver, not
                        // the view's resources.
                        ViewModel.postErrorMessage(ViewModel.getStringResolver().getString(R.string.uri_laucher_no_suitable_app));
                    }
                    break;
                }
                case (2): {
                    // hasBonus true sends ContractConditionsNotMetState, and false sends
                    // ContractConditionsMetState.
                    if (ViewModel.getHasBonus()) {
                        ViewModel.sendUiEvent(ContractConditionsNotMetState.INSTANCE);
                    } else {
                        ViewModel.sendUiEvent(ContractConditionsMetState.INSTANCE);
                    }
                    break;
                }
            }
        }
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelHasBonus = false;
        List<RecyclerView.ItemDecoration> itemsViewModelItemDecorations = null;
        String viewModelHasBonusParticipateButtonResourcesGetStringViewModelHasBonusCloseString = null;
        String viewModelConditionsTitle = null;
        List viewModelItems = null;
        RalneTecViewModel viewModel = (RalneTecViewModel) this.viewModel;

        // Either bit reads hasBonus, the decorations and the items. With a null model, hasBonus
        // stays false and both lists stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getHasBonus()
                    viewModelHasBonus = viewModel.getHasBonus();
                    // read viewModel.getItemDecorations()
                    itemsViewModelItemDecorations = viewModel.getItemDecorations();
                    // read viewModel.conditionItems
                    viewModelItems = viewModel.getItems();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits go only into the local copy, after this.dirtyFlags was cleared. None
                // of them falls inside the 0x2 or 0x3 masks tested later.
                if(viewModelHasBonus) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: hasBonus true gives the participate string, and false, including a null
                // model, gives the close string.
                viewModelHasBonusParticipateButtonResourcesGetStringViewModelHasBonusCloseString = ((viewModelHasBonus) ? (participateButton.getResources().getString(R.string.gas_bonus_info_action_participate)) : (participateButton.getResources().getString(R.string.gas_bonus_info_action_close)));
                // The title follows the same switch: the met title when hasBonus is true, the
                // not-met title otherwise.
                viewModelConditionsTitle = ((viewModelHasBonus) ? (titleText.getResources().getString(R.string.gas_bonus_info_conditions_title_met)) : (titleText.getResources().getString(R.string.gas_bonus_info_conditions_title_not_met)));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Id 1 goes on the description text and id 2 on the button. The final true makes both
            // views clickable.
            ViewBindingAdapter.setOnClick(this.descriptionText, this.participateClickListener, true);
            ViewBindingAdapter.setOnClick(this.participateButton, this.closeClickListener, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelConditionsTitle);
            // The raw List cast lets the items reach the generic setData signature.
            DabirvaBindingAdapters.setData(this.conditionsList, (java.util.List) viewModelItems);
            QuatatoUtils.setItemDecorations(this.conditionsList, itemsViewModelItemDecorations);
            TextViewBindingAdapter.setText(this.participateButton, viewModelHasBonusParticipateButtonResourcesGetStringViewModelHasBonusCloseString);
        }
    }
}
