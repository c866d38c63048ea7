/*
 * Holds the message id and body URL for the detail screen and loads the user's credentials once it
 * is initialized. onInitialize copies both values from the arguments. onInitialized subscribes to
 * getUserCredentials on the IO scheduler and delivers the result on the main scheduler to
 * MagazineDetailLoadHandler.
 */
package de.zalnolor.incontrol.application.magazine.detail

import app.meterreading3.BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import app.magazine.MagazineBackAction
import app.magazine.MagazineDetailAction
import app.messagecenter.AirshipRepository
import app.magazine.MagazineDetailArguments
import app.magazine.MagazineDetailLoadHandler
import app.registry.StateHolder
import app.scheduling.SchedulerProvider
import app.context.StringProvider
import app.usecase.AirshipStatusUseCase

class MagazineDetailViewModel(schedulerProvider: SchedulerProvider,
                              val stringResolver: StringProvider,
                              private val dataRepository: StateHolder,
                              val messageRepository: AirshipStatusUseCase) :
        BaseViewModel<MagazineDetailArguments, MagazineDetailAction>(schedulerProvider) {

    /**
     * Both fields are lateinit, so reading them before onInitialize has run throws.
     */
    lateinit var messageUrl: String
    lateinit var messageId: String

    override fun onInitialized() {
        disposables += dataRepository.airshipMessagesRepository
                .getUserCredentials()
                .subscribeOn(dataRepository.schedulerProvider.getIoScheduler())
                .observeOn(dataRepository.schedulerProvider.getMainScheduler())
                .subscribe(
                        MagazineDetailLoadHandler(this)
                )
    }

    override fun isContractAdded(): Boolean {
        // Always reports the back press as handled and leaves the choice between web history and
        // leaving the screen to the fragment.
        sendUiEvent(MagazineBackAction)
        return true
    }

    override fun onInitialize(arguments: MagazineDetailArguments) = with(arguments) {
        // The qualified this is needed because, inside with(arguments), a bare messageId refers to
        // the argument's own property.
        this@MagazineDetailViewModel.messageId = this.messageId
        messageUrl = this.messageBodyUrl
    }

}

/** The holder that the component builds for this view model: the Airship repository and the schedulers. */
private val StateHolder.airshipMessagesRepository: AirshipRepository get() = primary as AirshipRepository

/**
 * Both extensions cast without checking, so a StateHolder whose primary or secondary has another
 * type fails with ClassCastException on first use.
 */
private val StateHolder.schedulerProvider: SchedulerProvider get() = secondary as SchedulerProvider
