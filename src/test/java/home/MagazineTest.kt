/*
 * Tests the magazine list and detail view models against a MessageCenterManager and focuses on how
 * failures become screen messages. The IO scheduler is replaced by a trampoline before each test,
 * so Rx work finishes on the calling thread before idle() and the asserts. It is reset afterwards.
 * ScreenEvents gathers the actions a view model emits, and the messages are compared with the
 * app's string resources.
 */
package home

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.magazine.MagazineDetailAction
import app.magazine.MagazineDetailArguments
import app.magazine.MagazineDetailResultHandler
import app.magazinelist.MagazineListAction
import app.magazinelist.MagazineListArguments
import app.magazinelist.MagazineListState
import app.messagecenter.AirshipRepository
import app.messagecenter.MessageCenterManager
import app.messagecenter.MessageCenterSubscriber
import app.meterreading3.StateMessageEvent
import app.registry.StateHolder
import app.scheduling.DefaultSchedulerProvider
import app.usecase.AirshipConfigUseCase
import app.usecase.AirshipMessagesUseCase
import app.usecase.AirshipStatusUseCase
import com.bravara.zuhauseplus.model.RepositoryException
import de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel
import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel
import de.zalnolor.zuhauseplus.R
import g3.NetworkChecker
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException
import start.AppStrings

/**
 * Magazine: the list of the Airship inbox and the article of a message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagazineTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val schedulers = DefaultSchedulerProvider()
    private val strings = AppStrings(app)
    private val inbox = com.urbanairship.messagecenter.b_2()
    /**
     * Its NetworkChecker reads the application's ConnectivityManager, which the first test turns
     * off through its shadow.
     */
    private val manager = MessageCenterManager(inbox, NetworkChecker(app))

    @Before
    fun ioOnTheCallingThread() {
        // Without this, IO work would run on another thread and the asserts could read state
        // before the results arrive.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Clears the handler so it does not carry over into other tests.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun listViewModel(repository: AirshipRepository) = MagazineListViewModel(
        schedulers, strings, AirshipMessagesUseCase(repository), AirshipConfigUseCase(repository, schedulers)
    )

    private fun detailViewModel(repository: AirshipRepository) = MagazineDetailViewModel(
        schedulers, strings, StateHolder(repository, schedulers), AirshipStatusUseCase(repository, schedulers)
    )

    @Test
    fun aFailedInboxFetchTellsNoConnectionFromOtherFailures() {
        // Delegates every call to manager except clearMessages, whose Completable is driven by
        // MessageCenterSubscriber's b(false); the asserts below expect it to end in ERROR.
        val failingFetch = object : AirshipRepository by manager {
            override fun clearMessages(): Completable = Completable.create { emitter ->
                MessageCenterSubscriber(emitter, manager).b(false)
            }
        }
        val list = listViewModel(failingFetch)
        val screen = ScreenEvents<MagazineListAction>()
        screen.attach(list, MagazineListArguments())

        list.clearMagazines()
        screen.idle()
        assertEquals(MagazineListState.ERROR, list.viewState.value)
        // Events accumulate across both fetches, so last() picks the message of the latest
        // failure; with a network present it is the generic one.
        assertEquals(app.getString(R.string.unknown_error_message), screen.events.filterIsInstance<StateMessageEvent>().last().message)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both steps are needed to make the network appear absent, after which the same failure
        // gives the no-connection text.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        list.clearMagazines()
        screen.idle()
        assertEquals(app.getString(R.string.error_no_network_connection), screen.events.filterIsInstance<StateMessageEvent>().last().message)
    }

    @Test
    fun aFailedReadMarkShowsTheServersTextOrNoConnection() {
        val detail = detailViewModel(manager)
        val screen = ScreenEvents<MagazineDetailAction>()
        screen.attach(detail, MagazineDetailArguments("m-1", "https://magazine.invalid/m-1"))
        val handler = MagazineDetailResultHandler(detail)

        // A RepositoryException shows its own message, an IOException the no-connection text, and
        // any other exception the generic one.
        handler(detail.messageRepository.toErrorResult(RepositoryException("Nicht verfügbar")))
        handler(detail.messageRepository.toErrorResult(IOException("offline")))
        handler(detail.messageRepository.toErrorResult(IllegalStateException()))
        // An Idle status adds no message, so exactly three are expected.
        handler(AirshipStatusUseCase.AirshipStatus.Idle)
        screen.idle()
        assertEquals(
            listOf("Nicht verfügbar", app.getString(R.string.error_no_network_connection), app.getString(R.string.unknown_error_message)),
            screen.events.filterIsInstance<StateMessageEvent>().map { it.message }
        )
    }
}
