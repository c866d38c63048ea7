/*
 * Fetches demo cost data for the values in its arguments and tells the fragment whether to open
 * the demo dashboard or go back. onInitialized assembles an RxJava Single chain by hand: the
 * request, response conversion, two mapping steps to a state, and error-to-state mapping, run on
 * the io scheduler and delivered on ui. That chain is zipped with a timer so the result appears no
 * sooner than minLoadingDuration. The result then becomes ShowBriroDor, or an error message
 * followed by HideBriroDor. onInitialize must run first because the request reads the stored
 * arguments.
 */
package de.zalnolor.incontrol.application.demoloading

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleTimer

import app.api.ApiResponseConverter
import app.context.StringProvider
// The demo repository (with its State) is CostDataMapper and the response mapper DemoDataMapper: the
// names below stand for each other.
import app.demo.DemoDataMapper as CostDataMapper
import app.demo.DemoDataSource
import app.costdata.DataLoadedMapper
import app.costdata.CostDataMapper as DemoDataMapper
import app.demo2.DemoData
import app.costdata.MapDataFunction
import app.demoloading.BriroDorAction
import app.demoloading.DemoLoadingArguments
import app.demoloading.HideBriroDor
import app.demoloading.ShowBriroDor
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataRequest
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataResponse
import de.zalnolor.zuhauseplus.R
import java.time.Duration
import java.util.Objects
import java.util.concurrent.TimeUnit




class DemoLoadingViewModel(
    schedulerProvider: SchedulerProvider,
    private val stringResolver: StringProvider,
    private val demoRepository: DemoDataMapper,
    private val tracker: TrackingController
) :
    BaseViewModel<DemoLoadingArguments,BriroDorAction>(schedulerProvider) {

    private lateinit var arguments: DemoLoadingArguments

    override fun onInitialize(arguments: DemoLoadingArguments) {
        this.arguments = arguments
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.DEMOMODE_LOADING_SHOWN)

        val demoDataSource = demoRepository.repository
        val demoData = demoDataSource.api.getDemoData(
            DemoDataRequest(arguments.mellaFenValue, arguments.householdPeopleCount)
        )
        // Each SingleMap wraps the previous Single just as map() would; nothing runs until the
        // subscribe call below.
        val apiResponse = SingleMap(demoData, ApiResponseConverter<DemoDataResponse, ApiResponse>(ApiResponse::class.java))
        val costData = SingleMap(apiResponse, Function(CostDataMapper(demoDataSource)))
        val loadedState = SingleMap(costData, Function { data: DemoData -> MapDataFunction(demoRepository).invoke(data) })
        val mappedState = SingleMap(loadedState, Function(DataLoadedMapper))
        // Any upstream failure, from the network call or any mapper, becomes the State returned by
        // mapError. If mapError returns null, RxJava signals a NullPointerException instead, which
        // reaches the empty error consumer below and posts no event.
        val demoState = SingleOnErrorReturn<DemoDataMapper.State>(mappedState, Function(demoRepository::mapError), null)
            .subscribeOn(demoRepository.schedulerProvider.io())
            .observeOn(demoRepository.schedulerProvider.ui())

        // Don't show the demo dashboard for at least 2 seconds
        val timerScheduler = schedulerProvider.ui()
        val minLoadingMillis = minLoadingDuration.toMillis()
        val unit = TimeUnit.MILLISECONDS
        Objects.requireNonNull(unit, "unit is null")
        val minLoadingTimer = SingleTimer(minLoadingMillis, unit, timerScheduler)
        // Zip waits for both sources: data ready after 0.5 s is emitted at 2 s, and data ready
        // after 3 s is emitted at 3 s. An error from either source ends the zip at once.
        val delayedState = Single.zip(
            demoState,
            minLoadingTimer,
            BiFunction { state: DemoDataMapper.State, _: Long -> state }
        )

        val observer = ConsumerSingleObserver(
            { s: DemoDataMapper.State ->
                when (s) {
                    is DemoDataMapper.State.DataLoaded -> {
                        postUiEvent(ShowBriroDor(s.data))
                    }
                    is DemoDataMapper.State.Idle -> {
                        // An Idle state reaching this point is reported as a missing network
                        // connection.
                        postErrorMessage(stringResolver.getString(R.string.error_no_network_connection))
                        // The error message is posted before HideBriroDor, which the fragment
                        // turns into onRetry.
                        postUiEvent(HideBriroDor)
                    }
                    is DemoDataMapper.State.Error -> {
                        // A null displayMessage falls back to the generic unknown-error text.
                        postErrorMessage(s.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
                        postUiEvent(HideBriroDor)
                    }
                }
            },
            Functions.emptyConsumer()
        )
        delayedState.subscribe(observer)
        // The observer is the Disposable for the whole chain; disposing it before the result
        // arrives cancels both the request and the timer and posts nothing.
        disposables.add(observer)
    }

    /**
     * This view model always reports true, unlike BriroDorViewModel.
     */
    override fun isContractAdded(): Boolean{
        return true
    }

    companion object {
        /**
         * Lower bound for how long the loading screen stays up; it is converted to 2000 ms for the
         * timer.
         */
        val minLoadingDuration: Duration = Duration.ofSeconds(2)
    }
}
