package de.zalnolor.incontrol.application.demoloading

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleTimer

import app.api.ApiResponseConverter
import app.api.LambdaAdapter
import app.consumption4.FirstArgSelector
import app.context.StringProvider
import app.costdata.CostDataMapper
import app.demo.DemoDataSource
import app.costdata.DataLoadedMapper
import app.demo.DemoDataMapper
import app.costdata.MapDataFunction
import app.demoloading.BriroDorAction
import app.demoloading.DemoLoadingArguments
import app.demoloading.HideBriroDor
import app.demoloading.ShowBriroDor
import app.installment2.InstallmentCombiner
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.util.QuatatoUtils
import billing.installment.InstallmentAdapter
import billing.usage.UsageAdapter
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataRequest
import de.zalnolor.zuhauseplus.R
import java.time.Duration
import java.util.Objects
import java.util.concurrent.TimeUnit

import on.a_2

import fendedex.MappingAdapter
import session.ErrorMapper



class DemoLoadingViewModel(
    schedulerProvider: SchedulerProvider,
    private val stringResolver: StringProvider,
    private val demoRepository: DemoDataMapper,
    private val tracker: TrackingController
) :
    BaseViewModel<DemoLoadingArguments,BriroDorAction>(schedulerProvider) {

    /**
     * onInitialized reads this, so setArguments must run before it.
     */
    private lateinit var arguments: DemoLoadingArguments

    override fun setArguments(arguments: DemoLoadingArguments) {
        this.arguments = arguments
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.DEMOMODE_LOADING_SHOWN)

        // Throws ClassCastException if the repository's data source is not a DemoDataSource.
        val demoDataSource = demoRepository.dataSource as DemoDataSource
        val demoData = demoDataSource.api.getDemoData(
            DemoDataRequest(arguments.mellaFenValue, arguments.householdPeopleCount)
        )
        val apiResponse = SingleMap(demoData, ApiResponseConverter(ApiResponse::class.java))
        val costData = SingleMap(apiResponse, InstallmentAdapter(CostDataMapper(demoDataSource), 10))
        val loadedState = SingleMap(costData, UsageAdapter(DataLoadedMapper(demoRepository), 10))
        val mappedState = SingleMap(loadedState, MappingAdapter(MapDataFunction.INSTANCE, 5))
        val demoState = SingleOnErrorReturn(mappedState, ErrorMapper(demoRepository, 6), null)
            .h(demoRepository.schedulerProvider.io())
            .f(demoRepository.schedulerProvider.ui())

        // Don't show the demo dashboard for at least 2 seconds
        val timerScheduler = schedulerProvider.ui()
        // The two-second minimum becomes 2000 milliseconds.
        val minLoadingMillis = minLoadingDuration.toMillis()
        val unit = TimeUnit.MILLISECONDS
        Objects.requireNonNull(unit, "unit is null")
        val minLoadingTimer = SingleTimer(minLoadingMillis, unit, timerScheduler)
        val delayedState = Single.zip(
            demoState,
            minLoadingTimer,
            InstallmentCombiner(FirstArgSelector.INSTANCE, 3)
        )

        // DataLoaded opens the dashboard. Idle is reported as having no network connection. Error
        // shows its own message, or a generic one when displayMessage is null.
        val observer = ConsumerSingleObserver(
            LambdaAdapter({ s: DemoDataMapper.State ->
                when (s) {
                    is DemoDataMapper.State.DataLoaded -> {
                        postUiEvent(ShowBriroDor(s.data))
                    }
                    is DemoDataMapper.State.Idle -> {
                        postErrorMessage(stringResolver.getString(R.string.error_no_network_connection))
                        // The error message is posted before HideBriroDor, which the fragment
                        // turns into onRetry.
                        postUiEvent(HideBriroDor)
                    }
                    is DemoDataMapper.State.Error -> {
                        postErrorMessage(s.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
                        postUiEvent(HideBriroDor)
                    }
                }
            }, 15),
            a_2.e
        )
        delayedState.b(observer)
        // The observer is registered with disposables so the subscription is released with the
        // view model.
        QuatatoUtils.addDisposable(disposables, observer)
    }

    /**
     * This view model always reports true, unlike BriroDorViewModel.
     */
    override fun isContractAdded(): Boolean{
        return true
    }

    companion object {
        /**
         * Changing this changes how long the loading screen stays up at the least.
         */
        val minLoadingDuration: Duration = Duration.ofSeconds(2)
    }
}
