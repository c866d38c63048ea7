/*
 * Binds a dashboard screen of three tiles and three buttons to a BriroDorViewModel. setVariable
 * stores the view model and sets bit 0, and invalidateAll sets bit 1. executeBindings reads and
 * clears those bits. On bit 1 it attaches the three ClickListeners, and on either bit it builds
 * new presenters for the FenneTro, BririRo and MonthlyConsumptionTile views from viewModel.data.
 * Each button's ClickListener calls onClick with its id, which logs a tracking event and then
 * sends a UI event or opens a link through the view model. The dirty bits are read and written
 * under the binding's lock in setVariable, executeBindings, hasPendingBindings and invalidateAll.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.consumption4.CompatUtils;
import app.consumption3.ConsumptionData;
import app.consumption3.DetailedMonthlyConsumption;
import app.consumption3.EnergyConsumptionData;
import app.consumption3.GasConsumptionData;
import app.contract3.ContractType;
import app.fennetro.FenneTroData;
import app.fennetro.FenneTroPresenter;
import app.bririro.presenter.BririRoPresenter;
import app.monthlyconsumption.MonthlyConsumptionPresenter;
import app.prognosis3.ForecastCertainty;
import app.tracking2.TrackingEvent;
import billing.CostData;
import billing.CostEvaluation;
import billing.usage.AgeState;
import billing.usage.CostConsumptionData;
import billing.usage.DataRecency;
import billing.usage.DatePeriod;
import chart.ChartSettings;
import consumption.ConsumptionDataAge;
import consumption.ConsumptionDataSeries;
import consumption.ConsumptionForecastData;
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro;
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo;
import de.zalnolor.incontrol.application.costconsumption.monthlyconsumptiontile.MonthlyConsumptionTile;
import de.zalnolor.incontrol.application.brirodor.BriroDorViewModel;
import de.zalnolor.zuhauseplus.R;
import brirodor.ShowOverlayNone;
import brirodor.ShowOverlayOther;
import dialogstyle.ContractTypeMapper;
import externallink.AwardLinkChecker;
import lifecycle.LiveDataHolder;
import app.util.proto.MeterReadingState;
import meterreading.MeterReadingStateMapper;

import java.time.Duration;
import java.time.LocalDate;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class CostConsumptionBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    /**
     * Pending-change bits: 1 means a new view model and 2 means a full rebind. The -1 set in the
     * constructor is replaced by 2 when invalidateAll runs at its end.
     */
    public long dirtyFlags;
    public final ImageButton mboundView1;
    public final FenneTro mboundView2;
    public final BririRo mboundView3;
    public final MonthlyConsumptionTile mboundView4;
    public final Button mboundView5;
    public final Button mboundView6;

    public final ClickListener mCallback9;
    public final ClickListener mCallback10;
    public final ClickListener mCallback11;

    public CostConsumptionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        dirtyFlags = -1L;
        // Collects the layout's seven bound views into slots 0 to 6, where slot 0 is the root
        // LinearLayout and slots 1 to 6 are the button and tiles kept below.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 7, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView1 = (ImageButton) bindings[1];
        // setTag(null) on each mapped view clears the tag the layout used to mark that view for
        // binding.
        mboundView1.setTag(null);
        mboundView2 = (FenneTro) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (BririRo) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (MonthlyConsumptionTile) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (Button) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (Button) bindings[6];
        mboundView6.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 choose the handleClick branch. They are wired in executeBindings() to mboundView1,
        // mboundView5 and mboundView6.
        mCallback11 = new ClickListener(this, 3);
        mCallback9 = new ClickListener(this, 1);
        mCallback10 = new ClickListener(this, 2);
        // Must run after the three callbacks exist, because the rebind it requests attaches them
        // to the buttons.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 16 belongs to this layout. Setting it stores the view model, sets bit 0
        // so the tiles are rebuilt, notifies property observers and schedules executeBindings. Any
        // other id returns false to signal that this layout has no such variable.
        if (16 == variableId) {
            viewModel = (BriroDorViewModel) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // Runs when a wired button is clicked, with the id its ClickListener was created with. The
        // view model is read at click time, so a view model set after the listeners were attached
        // is the one used. If no view model is bound, a click does nothing.
        switch (sourceId) {
            case 1: {
                BriroDorViewModel viewModel = (BriroDorViewModel) this.viewModel;
                boolean bound = (viewModel != null) ? true : false;
                if (bound) {
                    viewModel.getTracker().logEvent(TrackingEvent.DEMOMODE_DASHBOARD_BACK_TAP);
                    viewModel.sendUiEvent(ShowOverlayNone.INSTANCE);
                }
                break;
            }
            case 2: {
                BriroDorViewModel viewModel = (BriroDorViewModel) this.viewModel;
                boolean bound = (viewModel != null) ? true : false;
                if (bound) {
                    viewModel.getTracker().logEvent(TrackingEvent.DEMOMODE_DASHBOARD_USE_APP_TAP);
                    viewModel.sendUiEvent(ShowOverlayOther.INSTANCE);
                }
                break;
            }
            case 3: {
                BriroDorViewModel viewModel = (BriroDorViewModel) this.viewModel;
                boolean bound = (viewModel != null) ? true : false;
                if (bound) {
                    viewModel.getTracker().logEvent(TrackingEvent.DEMOMODE_DASHBOARD_DISCOVER_PRODUCTS_TAP);
                    // For id 3 the link result decides the follow-up. Success does nothing,
                    // Failure posts the localized no-suitable-app message through the view model,
                    // and any other subtype throws NoWhenBranchMatchedException.
                    AwardLinkChecker.LinkResult linkResult = viewModel.getNavigationHandler().openAwardLink();
                    if (linkResult instanceof AwardLinkChecker.LinkResult.Success) {
                        // Launch succeeded; nothing to report.
                    } else {
                        if (linkResult instanceof AwardLinkChecker.LinkResult.Failure) {
                            viewModel.postErrorMessage(viewModel.getStringResolver().getString(R.string.uri_laucher_no_suitable_app));
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        // Copies the dirty bits and clears them under the lock. A setVariable that arrives during
        // this pass therefore sets fresh bits and schedules another pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        BriroDorViewModel viewModel = (BriroDorViewModel) this.viewModel;
        // Bits 0 (view model) and 1 (initial bind) require rebuilding the tiles.
        long viewModelDirty = 3L & dirty;
        boolean isDataUpToDate;
        ConsumptionDataSeries consumptionDataSeries;
        ConsumptionForecastData consumptionForecastData;
        MeterReadingState latestMeterReadingState;
        FenneTroData fenneTroData;
        // Tile data is built only when bit 0 or 1 is set and a view model exists. Each value comes
        // from viewModel.data, which is dereferenced without a null check.
        if (viewModelDirty != 0L && viewModel != null) {
            CostConsumptionData recencySource = viewModel.data;
            AgeState recencyState = recencySource.getDataRecency().getState();
            // A recency level of 1 or 2 counts as up to date and level 3 as stale, and any other
            // level throws NoWhenBranchMatchedException. The same rule is applied again below for
            // the series age and the forecast age.
            switch (recencyState.getLevel()) {
                case 1:
                case 2:
                    isDataUpToDate = true;
                    break;
                case 3:
                    isDataUpToDate = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            CostConsumptionData costSource = viewModel.data;
            CostData costData = costSource.getCostData();
            double agreedTotalCostEuro = costData.getAgreedTotalCostEuro();
            double estimatedRefundEuro = costData.getEstimatedRefundEuro();
            int daysSinceLatestMeterReading = costSource.getDataRecency().getAgeDays();
            // The estimated total cost goes through androidx.lifecycle.i0_2.f0 to produce the int
            // the cost tile takes. The agreed cost, the refund and the age in days are passed on
            // unchanged.
            int totalCostInEuro = androidx.lifecycle.i0_2.f0(costData.getEstimatedTotalCostEuro());
            CostConsumptionData tileSource = viewModel.data;
            MeterReadingState tileMeterReadingState = tileSource.getLatestMeterReadingState();
            DatePeriod datePeriod = tileSource.getBillingPeriod();
            LocalDate start = datePeriod.getStart();
            LocalDate endInclusive = datePeriod.getEndInclusive();
            // The certainty is fixed at CERTAIN here rather than derived from the data.
            ForecastCertainty certainty = ForecastCertainty.CERTAIN;
            CostEvaluation costDetails = tileSource.getCostData().getEstimatedCostEvaluation();
            // The last four arguments are fixed at null, null, false and true for this screen.
            fenneTroData = new FenneTroData(agreedTotalCostEuro, estimatedRefundEuro, daysSinceLatestMeterReading, totalCostInEuro, tileMeterReadingState, start, endInclusive, certainty, costDetails, null, null, false, true);
            Duration maxAge = ConsumptionDataAge.Companion.getMAX_AGE();
            DataRecency seriesRecency = viewModel.data.getDataRecency();
            // The age in days becomes a Duration; for example, an age of 12 days gives
            // Duration.ofDays(12), which is 288 hours.
            Duration seriesAge = Duration.ofDays(seriesRecency.getAgeDays());
            boolean seriesUpToDate;
            switch (seriesRecency.getState().getLevel()) {
                case 1:
                case 2:
                    seriesUpToDate = true;
                    break;
                case 3:
                    seriesUpToDate = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ConsumptionDataAge seriesDataAge = new ConsumptionDataAge(seriesAge, seriesUpToDate);
            List<DetailedMonthlyConsumption> monthlyConsumptions = viewModel.data.getConsumptionData().getMonthlyConsumptions();
            DatePeriod seriesPeriod = viewModel.data.getBillingPeriod();
            LocalDate seriesStart = seriesPeriod.getStart();
            LocalDate seriesEnd = seriesPeriod.getEndInclusive();
            // The monthly series spans the billing period from its start to its inclusive end.
            consumptionDataSeries = new ConsumptionDataSeries(seriesDataAge, monthlyConsumptions, seriesStart, seriesEnd);
            CostConsumptionData forecastSource = viewModel.data;
            ContractType contractType = forecastSource.getContractType();
            ConsumptionData consumption = forecastSource.getConsumptionData();
            // The three kWh-related values are filled only when the consumption data is
            // EnergyConsumptionData and are null otherwise. The gas values further down follow the
            // same rule for GasConsumptionData, so a gas contract passes null for all three energy
            // values.
            boolean isEnergy = consumption instanceof EnergyConsumptionData;
            EnergyConsumptionData energyForActual;
            if (isEnergy) {
                energyForActual = (EnergyConsumptionData) consumption;
            } else {
                energyForActual = null;
            }
            Double actualConsumption = energyForActual != null ? energyForActual.getCurrentPeriodEstimatedConsumptionKwh() : null;
            EnergyConsumptionData energyForForecast;
            if (isEnergy) {
                energyForForecast = (EnergyConsumptionData) consumption;
            } else {
                energyForForecast = null;
            }
            // The value held in forecastConsumption is taken from the previous-period consumption,
            // while actualConsumption comes from the current-period estimate.
            Double forecastConsumption = energyForForecast != null ? energyForForecast.getPreviousPeriodConsumptionKwh() : null;
            EnergyConsumptionData energyForChange;
            if (isEnergy) {
                energyForChange = (EnergyConsumptionData) consumption;
            } else {
                energyForChange = null;
            }
            Double changePercent = energyForChange != null ? energyForChange.getConsumptionChangePercent() : null;
            // The raw recency level is mapped through ContractTypeMapper.ordinal and the
            // MeterReadingStateMapper lookup table. A table entry of 1 yields recency level 2, an
            // entry of 2 yields 3 and an entry of 3 yields 1, and any other entry throws.
            int forecastRecencyState = forecastSource.getDataRecency().getState().getLevel();
            int recencyLevel;
            switch (MeterReadingStateMapper.WhenMappings.$EnumSwitchMapping$0[ContractTypeMapper.ordinal(forecastRecencyState)]) {
                case 1:
                    recencyLevel = 2;
                    break;
                case 2:
                    recencyLevel = 3;
                    break;
                case 3:
                    recencyLevel = 1;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            CostConsumptionData ageSource = viewModel.data;
            MeterReadingState forecastMeterReadingState = ageSource.getLatestMeterReadingState();
            DataRecency forecastRecency = ageSource.getDataRecency();
            Duration forecastAge = Duration.ofDays(forecastRecency.getAgeDays());
            boolean forecastUpToDate;
            switch (forecastRecency.getState().getLevel()) {
                case 1:
                case 2:
                    forecastUpToDate = true;
                    break;
                case 3:
                    forecastUpToDate = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Built the same way as the series age, from the same recency data.
            ConsumptionDataAge forecastDataAge = new ConsumptionDataAge(forecastAge, forecastUpToDate);
            ConsumptionData calorificSource = viewModel.data.getConsumptionData();
            GasConsumptionData gasForCalorific;
            if (calorificSource instanceof GasConsumptionData) {
                gasForCalorific = (GasConsumptionData) calorificSource;
            } else {
                gasForCalorific = null;
            }
            // The calorific value and the condition number are boxed from the gas data, while the
            // cubic-metre value is passed on as returned.
            Double calorificValue = gasForCalorific != null ? Double.valueOf(gasForCalorific.getGasCalorificValue()) : null;
            ConsumptionData stateNumberSource = viewModel.data.getConsumptionData();
            GasConsumptionData gasForStateNumber;
            if (stateNumberSource instanceof GasConsumptionData) {
                gasForStateNumber = (GasConsumptionData) stateNumberSource;
            } else {
                gasForStateNumber = null;
            }
            Double stateNumber = gasForStateNumber != null ? Double.valueOf(gasForStateNumber.getGasConditionNumber()) : null;
            ConsumptionData cubicMetresSource = viewModel.data.getConsumptionData();
            GasConsumptionData gasForCubicMetres;
            if (cubicMetresSource instanceof GasConsumptionData) {
                gasForCubicMetres = (GasConsumptionData) cubicMetresSource;
            } else {
                gasForCubicMetres = null;
            }
            Double cubicMetres = gasForCubicMetres != null ? gasForCubicMetres.getGasConsumptionInCubicMetres() : null;
            // The final constructor argument is null on this path.
            consumptionForecastData = new ConsumptionForecastData(contractType, actualConsumption, forecastConsumption, changePercent, recencyLevel, forecastMeterReadingState, forecastDataAge, calorificValue, stateNumber, cubicMetres, null);
            latestMeterReadingState = viewModel.data.getLatestMeterReadingState();
        } else {
            consumptionForecastData = null;
            fenneTroData = null;
            latestMeterReadingState = null;
            consumptionDataSeries = null;
            isDataUpToDate = false;
        }
        // Listeners are attached only on a full rebind (bit 1). A new view model alone does not
        // reattach them, since onClick reads the current view model at click time.
        if ((dirty & 2L) != 0L) {
            ViewBindingAdapter.setOnClick(mboundView1, mCallback9, true);
            ViewBindingAdapter.setOnClick(mboundView5, mCallback10, true);
            ViewBindingAdapter.setOnClick(mboundView6, mCallback11, true);
        }
        // When bit 0 or 1 is set, each tile gets a new presenter even without a bound view model,
        // in which case the presenters receive a null view model and null data.
        if (viewModelDirty != 0L) {
            FenneTro fenneTro = mboundView2;
            FenneTroPresenter presenter = new FenneTroPresenter(viewModel, fenneTro, fenneTroData, isDataUpToDate);
            // Each presenter is attached to its view before it is asked to draw, and each tile's
            // info footer is hidden after that.
            fenneTro.setPresenter(presenter);
            presenter.showCostCircle();
            fenneTro.setInfoFooterVisible(false);
            BririRo bririRo = mboundView3;
            BririRoPresenter bririRoPresenter = new BririRoPresenter(viewModel, bririRo, consumptionForecastData);
            bririRo.setPresenter(bririRoPresenter);
            bririRoPresenter.render();
            bririRo.setInfoFooterVisible(false);
            MonthlyConsumptionTile monthlyTile = mboundView4;
            // The chart settings wrap a new LiveDataHolder around a new androidx.lifecycle.u_2
            // built with 8, so nothing from the previous chart settings survives a rebind.
            androidx.lifecycle.u_2 source = new androidx.lifecycle.u_2(8);
            LiveDataHolder liveDataHolder = new LiveDataHolder(source);
            ChartSettings chartSettings = new ChartSettings(liveDataHolder);
            CompatUtils compatUtils = new CompatUtils();
            MonthlyConsumptionPresenter monthlyConsumptionPresenter = new MonthlyConsumptionPresenter(monthlyTile, latestMeterReadingState, consumptionDataSeries, chartSettings, compatUtils);
            monthlyTile.setPresenter(monthlyConsumptionPresenter);
            monthlyConsumptionPresenter.initChart();
            monthlyConsumptionPresenter.view.setInfoFooterVisible(false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Keeps only the full-rebind bit and drops a pending view-model bit, because bit 1
            // rebuilds everything that bit 0 would.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observed fields, so a field change never marks it dirty.
        return false;
    }
}
