/*
 * Runs one of nine small callbacks from a single class. The constructor stores a target object and
 * an integer kind, and run switches on kind, casts target to the type that case expects and calls
 * into it. Cases 0 through 7 each expect their own target type, and any other kind falls to the
 * default, which treats target as a ContactFormPresenter. Both fields are final, so an instance
 * runs the same branch every time, and a target of the wrong type fails with a ClassCastException
 * only when run is called.
 */
package session;

import android.content.Context;

import contactform.ContactFormView;

import contract.ContractInfo;

import countertype.CounterType;

import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.incontrol.data.LoadAllDataService;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl;
import de.zalnolor.zuhauseplus.R;

import app.consumption4.DialogFactory;

import app.cynoza.DnbPresenter;
import app.cynoza.DnbView;

import faq.ContactFormPresenter;

import app.installment.AdjustInstallmentViewModel;

import java.util.ArrayList;
import java.util.List;

import app.meterreading2.MeterReadingViewConfig;
import app.meterreading2.ShowMeterNotRecognizedDialog;

import app.navigation.MeterNotRecognizedDialogArguments;

import saving.SavePresenter;

import app.tracking.TrackingController;

import app.tracking2.TrackingEvent;

public final class ActionRunnable implements mn.a_2 {
    /**
     * Selects the branch of run: values 0 to 7 have their own case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * Receiver of the callback; its runtime type must match the class cast in the branch that kind
     * selects.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    MekSessionManagerImpl owner = (MekSessionManagerImpl) target;
                    uo.h_2.f(owner, "this$0");
                    owner.setState(3);
                    return;
                }
            case 1:
                {
                    AdjustInstallmentViewModel viewModel = (AdjustInstallmentViewModel) target;
                    uo.h_2.f(viewModel, "this$0");
                    // The view is read from the view model's field when the callback fires, not
                    // when this object was built.
                    viewModel.view.onActionCompleted();
                    return;
                }
            case 2:
                {
                    SavePresenter presenter = (SavePresenter) target;
                    uo.h_2.f(presenter, "this$0");
                    // Passes a null error to handleSaveError, so that method gets no throwable on
                    // this path.
                    presenter.handleSaveError(null);
                    return;
                }
            case 3:
                {
                    MeterReadingScanViewModel viewModel = (MeterReadingScanViewModel) target;
                    List<CounterType> counterTypes = MeterReadingScanViewModel.counterTypes;
                    // Turns the camera off before the dialog arguments are built and the dialog
                    // event is posted.
                    viewModel.setCameraEnabled(false);
                    // The config is the view model's current value and is used below only for its
                    // counter type; a null value here would fail at that read.
                    MeterReadingViewConfig meterReadingViewConfig = (MeterReadingViewConfig) viewModel.getMeterReadingViewConfig().d();
                    Iterable<CounterType> counterTypes2 = MeterReadingScanViewModel.counterTypes;
                    // The first three lists all map the same counterTypes list in the same order,
                    // so index i in the icon, title and details lists describes the same counter
                    // type; with three counter types each list holds three entries.
                    ArrayList<Integer> arrayList = new ArrayList<>(ko.g_2.G0(counterTypes2, 10));
                    for (CounterType counterType : counterTypes2) {
                        arrayList.add(Integer.valueOf(counterType.getIconResId()));
                    }
                    counterTypes2 = MeterReadingScanViewModel.counterTypes;
                    ArrayList<Integer> arrayList2 = new ArrayList<>(ko.g_2.G0(counterTypes2, 10));
                    for (CounterType counterType2 : counterTypes2) {
                        arrayList2.add(Integer.valueOf(counterType2.getDescriptionTitle()));
                    }
                    counterTypes2 = MeterReadingScanViewModel.counterTypes;
                    ArrayList<Integer> arrayList3 = new ArrayList<>(ko.g_2.G0(counterTypes2, 10));
                    for (CounterType counterType3 : counterTypes2) {
                        arrayList3.add(Integer.valueOf(counterType3.getDescriptionDetails()));
                    }
                    // The fourth list maps a different source, optionCounterTypes, so its length
                    // can differ from that of the first three.
                    counterTypes2 = MeterReadingScanViewModel.optionCounterTypes;
                    ArrayList<Integer> arrayList4 = new ArrayList<>(ko.g_2.G0(counterTypes2, 10));
                    for (CounterType counterType4 : counterTypes2) {
                        arrayList4.add(Integer.valueOf(counterType4.getOptionOrdinal()));
                    }
                    CounterType counterType5 = meterReadingViewConfig.meterProperties.counterType;
                    // The selected option stays null when the config has no counter type;
                    // otherwise it is that type's option ordinal, the same kind of value the
                    // fourth list holds.
                    Integer num = null;
                    if (counterType5 != null) {
                        num = Integer.valueOf(counterType5.getOptionOrdinal());
                    }
                    // Bundles the four lists and the selected ordinal with six fixed integer
                    // arguments into the dialog arguments.
                    MeterNotRecognizedDialogArguments meterNotRecognizedDialogArguments = new MeterNotRecognizedDialogArguments(arrayList, arrayList2, arrayList3, arrayList4, num, 4, 4, 7, 0, 0, 4);
                    viewModel.postUiEvent(new ShowMeterNotRecognizedDialog(meterNotRecognizedDialogArguments));
                    // Records the timeout dialog event only after the dialog request has been
                    // posted.
                    viewModel.tracker.track(TrackingEvent.ADDMETERREADING_SCAN_TIMEOUT_DIALOG_SHOWN);
                    return;
                }
            case 4:
                {
                    SettingsFragment fragment = (SettingsFragment) target;
                    int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                    uo.h_2.f(fragment, "this$0");
                    TrackingController trackingController = fragment.tracker;
                    // The ping and dismissal run only when a tracker is set; a null tracker leads
                    // to the else branch, whose throw null raises a NullPointerException.
                    if (trackingController != null) {
                        trackingController.sendPing();
                        ProgressIndicatorDialogImpl progressDialog = fragment.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    } else {
                        uo.h_2.l("tracker");
                        throw null;
                    }
                    return;
                }
            case 5:
                {
                    DalmeZoFragment fragment = (DalmeZoFragment) target;
                    int initialIndex = DalmeZoFragment.INITIAL_INDEX;
                    uo.h_2.f(fragment, "this$0");
                    // The old dialog is dismissed before the field is overwritten, so the replaced
                    // dialog is not left showing.
                    ProgressIndicatorDialogImpl progressDialog = fragment.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Context context = fragment.getContext();
                    // When getContext returns null, no new dialog is built and the field keeps the
                    // dialog that was just dismissed.
                    if (context != null) {
                        DialogFactory dialogFactory = new DialogFactory(context);
                        dialogFactory.setHeaderFromResource(R.string.welcome_monitor_progress_loading);
                        fragment.progressDialog = dialogFactory.build();
                        fragment.progressDialog.show();
                    }
                    return;
                }
            case 6:
                {
                    DnbPresenter presenter = (DnbPresenter) target;
                    uo.h_2.f(presenter, "this$0");
                    // Input is cleared and progress hidden before the contract lookup, so the view
                    // is reset even if the lookup or the check after it fails.
                    presenter.dnbView.clearInput();
                    presenter.dnbView.hideProgress();
                    ContractInfo contractInfo = presenter.repository.getContractInfo();
                    DnbView dnbView = presenter.dnbView;
                    uo.h_2.c(contractInfo);
                    dnbView.showContractNumber(contractInfo.contractNumber);
                    return;
                }
            case 7:
                {
                    LoadAllDataService service = (LoadAllDataService) target;
                    int zero = LoadAllDataService.ZERO;
                    uo.h_2.f(service, "this$0");
                    // Broadcasts a null result.
                    service.broadcastResult(null);
                    return;
                }
            default:
                {
                    ContactFormPresenter presenter = (ContactFormPresenter) target;
                    uo.h_2.f(presenter, "this$0");
                    ContactFormView view = presenter.view;
                    // Sets the view's selection to the value it already reports, then asks the
                    // view to refresh.
                    view.setSelection(view.getSelection());
                    presenter.view.refresh();
                    return;
                }
        }
    }
}
