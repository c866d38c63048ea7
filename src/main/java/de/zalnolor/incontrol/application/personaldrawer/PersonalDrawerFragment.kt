/*
 * Hosts a drawer layout that holds a "menu" child fragment and a "screen" child fragment, and
 * keeps the screen in step with the view model's screenEvents. onViewCreated sets up both
 * children, registers the drawer listener and starts observing the view model. In onResume, the
 * activity intent captured in onAttach is used once and turned into contract switches, store flag
 * updates and menu loads. onEvent turns navigation events from the view model into dialogs,
 * activities or calls on the parent navigator. Dialog results come back through onFragmentResult
 * to model.handleResult. Drawer open and close callbacks and navigateUpPending drive each other,
 * so the drawer's state and the LiveData stay in line.
 */
package de.zalnolor.incontrol.application.personaldrawer

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.navigation2.*
import androidx.lifecycle.Observer
import app.meterreading3.ArgsScreen
import app.meterreading3.ContractAddedAware
import navigation.CloseDrawer
import navigation.NavigateToMeterReadings
import app.meterreading3.StateMessageEvent
import app.meterreading3.resolveDependency
import app.contract3.DatedContract
import app.galvitra.GalviTraArguments
import app.galvitra.GalviTraScreen
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PersonalDrawerBinding
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.galvitra.GalviTraFragment
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment
import de.zalnolor.incontrol.application.vallavio.VallaVioFragment
import de.zalnolor.incontrol.application.magazine.list.MagazineListFragment
import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel
import de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningActivity
import de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment
import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment
import de.zalnolor.incontrol.application.reminder.ReminderWizardFragment
import de.zalnolor.incontrol.application.settings.AboutFragment
import de.zalnolor.incontrol.application.settings.SettingsFragment
import de.zalnolor.incontrol.application.settings.contractdetails.ContractDetailsFragment
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager
import de.zalnolor.zuhauseplus.R
import app.deeplink.DeepLinkRoute
import app.help.HelpSupportView
import brinenia.BrineNiaScreen
import vallavio.VallaVioScreen
import javax.inject.Inject
import lockscreen.FragmentNavigator
import lockscreen.LockScreenNavigator
import app.logging.AppLogger
import app.magazinelist.MagazineListScreen
import app.meterreading5.EmptyMeterReadingArguments
import personalmenu.PersonalMenuItem
import personalmenu.PersonalMenuScreen
import screens.DisableAddButtonAware
import app.tracking2.TrackingEvent
import binding.BindingAdapters
import util.getParcelableCompat

/**
 * Hilt-injected fragment that is also the drawer listener and the fragment-result listener for the
 * pickers it opens.
 */
@AndroidEntryPoint
class PersonalDrawerFragment : Hilt_PersonalDrawerFragment<PersonalDrawerArguments, PersonalDrawerBinding, NavigationDestination, PersonalDrawerViewModel>(),
    DrawerLayout.DrawerListener,
    FragmentResultListener {

    /**
     * Contract that was active when the current screen was last replaced, taken from
     * model.lastResult in onContentChanged. It starts null and lives only in memory. The screen is
     * reused only when this value equals the activeContract of a new content event.
     */
    private var selectedContract: DatedContract? = null
    /**
     * Activity intent captured in onAttach. onResume reads it and then clears it, so only the
     * first resume after attaching replays it; later resumes just reload.
     */
    var pendingIntent: Intent? = null

    /**
     * Public alias for the base class's viewModel, used throughout this class.
     */
    val model: PersonalDrawerViewModel
        get() = viewModel

    @Inject lateinit var appHelpSupporter: HelpSupportView
    @Inject lateinit var appActions: LockScreenNavigator
    @Inject lateinit var appDialogActions: FragmentNavigator
    /**
     * Set in onViewCreated by resolveDependency. Events that call parent therefore need the view
     * to have been created first.
     */
    private lateinit var parent: PersonalDrawerNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cancel the scheduled welcome notification alarm
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmManager.cancel only removes an alarm whose PendingIntent matches this one. The
        // request code 446 and the intent built here must therefore agree with the ones used when
        // the welcome alarm was scheduled.
        val intent = WelcomeNotificationManager.createNotificationIntent(
            context = context,
            state = null,
            requestCode = 446
        )
        alarmManager.cancel(intent)
        // The safe cast leaves pendingIntent null when the host context is not an Activity.
        // onResume then only loads contracts and notifications.
        pendingIntent = (context as? Activity)?.intent
    }

    override fun onDestroyView() {
        // This undoes the addDrawerListener call in onViewCreated. Without it, a recreated view
        // would register a second listener, and the old layout would keep a reference to this
        // fragment.
        binding.drawerLayout.removeDrawerListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The intent is copied and cleared before it is handled, so a later resume or an exception
        // below cannot replay it.
        val intent = pendingIntent
        pendingIntent = null
        AppLogger.info("Resuming $model with intent: $intent")
        // A plain resume with no launch intent just refreshes the drawer's data.
        if (intent == null) {
            model.loadContractsAndNotifications()
            return
        }
        // Set only on the invoice-notification path below, so that the action switch is skipped
        // after the invoice has been opened.
        var abort = false
        // This only logs tracking. It does not change which screen opens.
        if (
            intent.action == Intent.ACTION_VIEW &&
            intent.getBooleanExtra("turnus_end_notification_intent_identifier", false)
        ) {
            model.tracker.logEvent(TrackingEvent.NOTIFICATION_METER_READING_FOR_INVOICE_TAP)
        }
        val action: String? = intent.action
        val contractNumber: String? = intent.getStringExtra("contract_number")
        // The contract is switched before any menu option loads, so the screens that follow work
        // on that contract. A failed switch is logged, and routing goes on with whatever contract
        // was active.
        if (contractNumber != null) {
            try {
                model.switchContractUseCase.switchContract(contractNumber)
            } catch (e: Exception) {
                AppLogger.error("Failed to set active contract", e)
            }
        }
        if (action == Intent.ACTION_VIEW) {
            val customExtra = intent.getStringExtra("intend_identifier_tag")
            // Example: an ACTION_VIEW intent with contract_number "123" and tag
            // open_invoice_and_installment opens INVOICE and sets abort. The same intent without a
            // contract number falls through to the ACTION_VIEW branch below and is routed by its
            // data URI.
            if (contractNumber != null && customExtra == "open_invoice_and_installment") {
                abort = true
                model.loadMenuOption(menuOption = PersonalMenuItem.INVOICE, action = PersonalDrawerRefreshAction(model))
                model.tracker.logEvent(TrackingEvent.INVOICE_AND_INSTALLMENT_SHOWN_AFTER_NOTIFICATION_VIA_NOTIFICATION)
            }
        }
        if (!abort) {
            when (action) {
                "check_meterreading" -> {
                    model.tracker.logEvent(TrackingEvent.NOTIFICATION_METER_READINGS_CHECK_METER_READING_TAP)
                    // Check-meter-reading notification tap: this opens the meter readings menu
                    // option.
                    model.loadMenuOption(menuOption = PersonalMenuItem.METER_READINGS, action = ReloadPersonalDrawerOnDismissAction(model))
                }
                "de.zalnolor.incontrol.action.add_meterreading" -> {
                    model.tracker.logEvent(TrackingEvent.NOTIFICATION_METER_READINGS_TAP)
                    // Add-meter-reading notification: this goes straight to meter reading entry
                    // with empty arguments, without loading a menu option.
                    model.navigate(EmptyMeterReadingArguments)
                }
                Intent.ACTION_VIEW -> {
                    // A missing data URI becomes Uri.EMPTY so that matches gets a non-null value.
                    // Any URI that matches neither route below opens cost consumption.
                    val data: Uri = intent.data ?: Uri.EMPTY
                    when {
                        DeepLinkRoute.PRIVATE_METER_READING_LIST.matches(data) -> model.loadMenuOption(
                            menuOption = PersonalMenuItem.METER_READINGS,
                            action = PersonalDrawerUpdateAction(model)
                        )
                        DeepLinkRoute.PRIVATE_INSTALLMENT_OVERVIEW.matches(data) -> model.loadMenuOption(
                            menuOption = PersonalMenuItem.INSTALLMENT,
                            action = ReloadPersonalDrawerAction(model)
                        )
                        else -> model.loadMenuOption(
                            menuOption = PersonalMenuItem.COST_CONSUMPTION,
                            action = ReloadPersonalDrawerOnRetryAction(model)
                        )
                    }
                }
                else -> {
                    // Custom actions without a contract number cannot touch per-contract store
                    // flags, so they only reload.
                    if (contractNumber == null) {
                        model.loadContractsAndNotifications()
                    } else {
                        when {
                            action == "meterreading_check_plausible_state_changed" -> {
                                // The first delivery for a contract sets the handled flag and
                                // dismisses. A second delivery finds the flag set and reloads
                                // instead. Example: two taps for contract "A" give dismiss, then
                                // reload.
                                if (!model.store.isSanityCheckSyncPlausibleStateChangedHandled(contractNumber = contractNumber)) {
                                    model.store.setSanityCheckSyncPlausibleStateChangedHandled(
                                        contractNumber = contractNumber,
                                        value = true
                                    )
                                    model.dismiss()
                                } else {
                                    model.loadContractsAndNotifications()
                                }
                            }
                            action == "action.navigate_to_meter_readings_list_on_meter_reading_validation" -> {
                                // The flag is marked as handled before navigation, so a later
                                // meterreading_check_plausible_state_changed intent for this
                                // contract reloads instead of dismissing.
                                model.store.setSanityCheckSyncPlausibleStateChangedHandled(
                                    contractNumber = contractNumber,
                                    value = true
                                )
                                model.loadMenuOption(menuOption = PersonalMenuItem.METER_READINGS, action = ReloadPersonalDrawerOnCloseAction(model))
                            }
                            action == "ACTION_OFFLINE_METERREADING_UPLOADED_NOTIFICATION_TAP" -> {
                                // Here true means an upload result is still pending for the
                                // contract. It is reset to false before dismissing, so a repeated
                                // tap reloads instead.
                                if (model.store.isOfflineMeterReadingUploaded(contractNumber = contractNumber)) {
                                    model.store.setOfflineMeterReadingUploaded(contractNumber = contractNumber, value = false)
                                    model.dismiss()
                                } else {
                                    model.loadContractsAndNotifications()
                                }
                            }
                            action == "action.navigate_to_meter_readings_list_on_offline_meter_reading_upload" -> {
                                // The pending upload flag is cleared before the meter readings
                                // list opens, in the same way as the notification-tap branch
                                // above.
                                model.store.setOfflineMeterReadingUploaded(contractNumber = contractNumber, value = false)
                                model.loadMenuOption(menuOption = PersonalMenuItem.METER_READINGS, action = ReloadPersonalDrawerOnErrorAction(model))
                            }
                            action == "action.navigate_to_cost_screen_on_meter_reading_validation" -> {
                                // Same flag handling as the meter-reading-validation branch above,
                                // but this path opens the cost screen.
                                model.store.setSanityCheckSyncPlausibleStateChangedHandled(
                                    contractNumber = contractNumber,
                                    value = true
                                )
                                model.loadMenuOption(menuOption = PersonalMenuItem.COST_CONSUMPTION, action = PersonalDrawerRefresh(model))
                            }
                            action == "action.navigate_to_cost_screen_on_offline_meter_reading_upload" -> {
                                // The offline upload flag is cleared before the cost screen opens,
                                // as in the list branch above.
                                model.store.setOfflineMeterReadingUploaded(contractNumber = contractNumber, value = false)
                                model.loadMenuOption(menuOption = PersonalMenuItem.COST_CONSUMPTION, action = ReloadPersonalDrawerOnSkipAction(model))
                            }
                            else -> {
                                // A contract number with an unrecognised action only refreshes;
                                // the contract switch above still takes effect.
                                model.loadContractsAndNotifications()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStateMessage(event: StateMessageEvent) {
        // State messages from the view model are shown in this fragment's own message view,
        // whichever child screen is visible.
        binding.stateMessageView.show(event.type, event.message)
    }

    override fun onEvent(event: NavigationDestination) {
        // The when covers navigation events one by one. Some open dialogs through
        // appDialogActions, some use appActions, and others hand off to the parent navigator.
        // Events that match no branch are ignored.
        when (event) {
            is NoArgumentsNavigationEvent ->
                appHelpSupporter.openHelpWithBreadcrumbs()

            is NoArgumentsDialogEvent -> {
                // This starts the warning activity with request code 0.
                startActivityForResult(
                    Intent(
                        requireContext(),
                        MeterReadingForceSavedWarningActivity::class.java
                    ),
                    0
                )
            }
            is ShowLicensesScreen ->
                parent.onDismiss()
            // Back with the menu closed closes the drawer screen: back to the screen before it.
            is CloseDrawer ->
                parent.onRetry()
            // part frame2: the paused entry's answer (3010) shows the meter readings (nothing handled it).
            is NavigateToMeterReadings -> model.showMeterReadings()
            is ShowNpsSurveyDialog ->
                with(event.arguments) {
                    // The survey fields from the event's arguments are passed on in order,
                    // together with the event's request code, so the answer can be matched to it
                    // later.
                    appDialogActions.openTransferConfirm(
                        this@PersonalDrawerFragment,
                        surveyId,
                        additionalQuestionId,
                        npsQuestion,
                        minScoreLabel,
                        maxScoreLabel,
                        commentRequest,
                        additionalQuestion,
                        successMessage,
                        event.requestCode
                    )
                }
            is ShowNpsSurveySuccessDialog ->
                appDialogActions.openTermsDialog(
                    this,
                    getString(R.string.nps_survey_success_info_header),
                    event.message
                )
            is ShowPrivacyScreen ->
                appDialogActions.openTermsDialog(
                    this,
                    getString(R.string.profiling_consent_dialog_title),
                    getString(R.string.profiling_consent_dialog_message)
                )
            is ShowGalviTra -> {
                // The request code becomes the result key as a string, and onFragmentResult parses
                // it back. Example: requestCode 7 registers key "7", which comes back as 7.
                val requestCode = event.requestCode
                val pickerFragment =
                    GalviTraScreen(GalviTraArguments(requestCode)).buildFragment() as GalviTraFragment
                // The listener goes on parentFragmentManager, the same manager the picker is shown
                // in; otherwise the picker's result would not reach this fragment. Passing this as
                // lifecycle owner removes the listener when the fragment is destroyed.
                val fragmentManager = this@PersonalDrawerFragment.parentFragmentManager
                fragmentManager.setFragmentResultListener(requestCode.toString(), this, this)
                pickerFragment.show(fragmentManager, null)
            }

            is ShowHelpScreen -> {
                // The add button is disabled only when the current screen implements
                // DisableAddButtonAware; the help screen opens in either case.
                val helpSupporter = childFragmentManager.findFragmentByTag("screen")
                if (helpSupporter is DisableAddButtonAware) {
                    helpSupporter.disableAddButton()
                }
                appHelpSupporter.openHelpWithBreadcrumbs()
            }

            is ShowSupportScreen ->
                appDialogActions.openWebPage(
                    this,
                    getString(R.string.profiling_refusal_dialog_title),
                    getString(R.string.profiling_refusal_dialog_message)
                )

            is ShowPreviousProviderScreen ->
                parent.showPreviousProvider(event.arguments)

            is ShowGarreNiaScreen ->
                parent.showSurvey(event.arguments)

            is ShowPrognosisStepsScreen ->
                appActions.showLockScreenDialog(requireActivity(), event.arguments)

            is ShowWelvaVioStepsScreen ->
                parent.showPaymentDetails(event.arguments)

            is ShowWelvaVioResultScreen ->
                parent.showWelvaVioResult(event.arguments)

            is ShowProfilingPermissionScreen ->
                appActions.requestLockScreenFromFragment(this@PersonalDrawerFragment, event.requestCode)

            is ShowProfilingPermissionDialog ->
                appDialogActions.openTransactionDetails(
                    this@PersonalDrawerFragment,
                    R.drawable.asset_profiling,
                    getString(R.string.profiling_permission_teaser_headline),
                    getString(R.string.profiling_permission_teaser_body),
                    getString(R.string.profiling_permission_teaser_button_primary),
                    getString(R.string.profiling_permission_teaser_button_secondary),
                    event.requestCode
                )
            is ShowAnnouncementScreen ->
                parent.showAnnouncement(event.arguments)

            is ShowAllNotificationsScreen ->
                parent.showAllNotifications(event.arguments)

            is ShowMagazineDetailScreen ->
                parent.showDocument(event.arguments)

            is ShowTrackingSettingsScreen ->
                parent.showTrackingSettings(event.arguments)

            is ShowDirectDebitDialog ->
                appDialogActions.openTransactionDetails(
                    this@PersonalDrawerFragment,
                    R.drawable.asset_direct_debit,
                    getString(R.string.direct_debit_dialog_header),
                    getString(R.string.direct_debit_dialog_message),
                    getString(R.string.direct_debit_dialog_primary_button_label),
                    getString(R.string.direct_debit_dialog_secondary_button_label),
                    event.requestCode
                )

            is StartMeterReadingDetailScreen ->
                appActions.openLockScreenFromFragment(this, event.arguments, event.requestCode)

            is ShowMeterReadingEntryPausedDialog ->
                appDialogActions.openPage(event.requestCode, this)

            is ShowAppStoreRatingDialog ->
                appDialogActions.openTransactionDetails(
                    this@PersonalDrawerFragment,
                    R.drawable.illu_large_app_zuhause_plus,
                    getString(R.string.dialog_rate_app_title),
                    getString(R.string.dialog_rate_app_info),
                    getString(R.string.dialog_rate_app_positive_button),
                    getString(R.string.dialog_rate_app_negative_button),
                    event.requestCode
                )

            is ShowContractWithoutCountersDialog ->
                appDialogActions.openConfirm(
                    this@PersonalDrawerFragment,
                    getString(R.string.contract_with_no_counter_title),
                    getString(R.string.contract_with_no_counter_description),
                    getString(R.string.contract_with_no_counter_primary_button_label),
                    getString(R.string.contract_with_no_counter_secondary_button_label),
                    event.requestCode
                )

            is ShowMeterReadingValidatedDialog ->
                appDialogActions.openFileDialog(
                    this@PersonalDrawerFragment,
                    getString(R.string.dialog_header_meter_reading_validation_success),
                    getString(R.string.dialog_body_meter_reading_validation_success),
                    event.requestCode
                )

            is ShowMeterReadingSynchronizedDialog ->
                appDialogActions.openFileDialog(
                    this@PersonalDrawerFragment,
                    getString(R.string.dialog_header_meter_reading_synchronisation_success),
                    getString(R.string.dialog_body_meter_reading_synchronisation_success),
                    event.requestCode
                )

            is ShowPaperlessCommunicationDialog ->
                appDialogActions.openContactForm(
                    this,
                    getString(R.string.paperless_dialog_header),
                    getString(R.string.paperless_dialog_message_template).format(event.emailAddress),
                    event.emailAddress,
                    getString(R.string.paperless_dialog_primary_button_label),
                    getString(R.string.paperless_dialog_secondary_button_label),
                    event.requestCode
                )
            is ShowPaperlessConfirmationDialog -> appDialogActions.openSupportChat(
                this,
                getString(R.string.paperless_confirmation_dialog_header),
                getString(R.string.paperless_confirmation_dialog_message_template).format(event.emailAddress),
                event.emailAddress
            )

            is ShowImplausibleMeterReadingDeletedDialog ->
                appDialogActions.openConfirm(
                    this@PersonalDrawerFragment,
                    getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_title),
                    getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_text),
                    getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_ok_button),
                    getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_button_customer_support),
                    event.requestCode
                )

            is ShowNetworkOperatorAddedMeterReadingDialog ->
                appDialogActions.showInfo(
                    this,
                    getString(R.string.dialog_title_meter_reading_added_by_operator),
                    getString(R.string.dialog_message_meter_reading_added_by_operator),
                    getString(R.string.primary_button_label_meter_reading_added_by_operator),
                    getString(R.string.button_label_ok),
                    event.requestCode
                )

            is ShowNotificationsDisabledDialog -> {
                appDialogActions.showInfo(
                    this,
                    getString(R.string.reminder_disabled_dialog_title),
                    getString(R.string.reminder_disabled_dialog_text),
                    getString(R.string.reminder_disabled_dialog_primaty_cta),
                    getString(R.string.reminder_disabled_dialog_secondary_cta),
                    event.requestCode
                )
            }

            is NoArgumentsScreenEvent ->
                BindingAdapters.openNotificationSettings(requireContext())

            is ShowLogoutDialog ->
                appDialogActions.openSettingsForResult(this, event.requestCode)

            is ShowSuccessDialog ->
                appDialogActions.openTermsDialog(
                    this,
                    getString(event.titleRes),
                    getString(event.messageRes)
                )

            is ShowLogoutConfirmation -> {
                // The previous menu option is restored only when a screen is showing and it either
                // does not track added contracts or reports none added.
                val screenFragment = childFragmentManager.findFragmentByTag("screen")
                if (screenFragment != null &&
                    (screenFragment !is ContractAddedAware || screenFragment.isContractAdded().not())
                ) {
                    // If the remembered option differs from the selected one, it is loaded again.
                    // Otherwise ShowFeedbackScreen is posted, which ends up in parent.onRetry.
                    // Example: lastMenuOption METER_READINGS while INVOICE is selected reloads
                    // METER_READINGS.
                    val menuMenu = model.lastMenuOption
                    if (menuMenu != null && model.selectedMenuOptionLiveData.value != menuMenu) {
                        model.loadMenuOption(menuMenu, EmptyPersonalDrawerAction)
                    } else {
                        model.postUiEvent(ShowFeedbackScreen)
                    }
                }
            }

            is ShowFeedbackScreen ->
                parent.onRetry()

            is ShowNotificationSettingsScreen -> {
                // Magazines are cleared only when the current screen is a MagazineListFragment.
                // Any other screen makes this event do nothing.
                val magazineList =
                    childFragmentManager.findFragmentByTag("screen") as? MagazineListFragment
                if (magazineList != null) {
                    (magazineList.viewModel as MagazineListViewModel).clearMagazines()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The key was registered as requestCode.toString() in the ShowGalviTra branch, so toInt
        // recovers the code. A result without result_code is reported as 0.
        val requestCode: Int = requestKey.toInt()
        val resultCode: Int = result.getInt("result_code", 0)
        model.handleResult(requestCode, resultCode, result)
    }

    // region DrawerListener
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    /**
     * Empty because only the fully opened and fully closed states matter here.
     */
    override fun onDrawerStateChanged(newState: Int) {}
    override fun onDrawerOpened(drawerView: View) {
        // This marks the drawer as open in the view model, so the LiveData matches a drawer the
        // user opened by swiping.
        model.navigateUpPending.value = true
    }

    override fun onDrawerClosed(drawerView: View) {
        // The flag is cleared first, and then any menu choice made while the drawer was open is
        // dispatched, so the screen changes only after the drawer has closed.
        model.navigateUpPending.value = false
        model.dispatchPendingMenuOption()
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved here rather than injected, and before any event observer is attached, so the
        // onEvent branches that call parent find it set.
        parent = resolveDependency(this, PersonalDrawerNavigator::class.java)

        // The menu is added only when none is tagged "menu" yet, so a menu fragment that already
        // exists is not replaced.
        if (childFragmentManager.findFragmentByTag("menu") == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.navigation_drawer,
                    PersonalMenuScreen().buildFragment(),
                    "menu"
                )
                .commit()
        }

        // This is paired with removeDrawerListener in onDestroyView.
        binding.drawerLayout.addDrawerListener(this)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again with the next view.
        model.screenEvents.observe(viewLifecycleOwner, Observer(::onContentChanged))
        model.navigateUpPending.observe(viewLifecycleOwner, Observer(::onMenuOpenChanged))
    }

    /**
     * A null event is ignored, so no screen is replaced. Otherwise the matching fragment is built,
     * put in R.id.container under the tag "screen" (the tag every lookup in this class uses), and
     * the active contract is remembered.
     */
    private fun onContentChanged(screenEvent: PersonalDrawerContent?) {
        if (screenEvent == null) return
        // Skip the transaction if the shown screen already matches the requested content
        val containsFragment: Boolean = childFragmentManager.findFragmentByTag("screen")?.let { fragment ->
            when (fragment) {
                is DalmeZoFragment ->
                    screenEvent is PersonalDrawerContent.DalmeZoScreen && selectedContract == screenEvent.activeContract

                is ContractDetailsFragment ->
                    screenEvent is PersonalDrawerContent.ContractScreen && selectedContract == screenEvent.activeContract

                is SettingsFragment ->
                    screenEvent is PersonalDrawerContent.SettingsScreen && selectedContract == screenEvent.activeContract

                is AboutFragment ->
                    screenEvent is PersonalDrawerContent.AboutScreen

                is MeterReadingsFragment ->
                    screenEvent is PersonalDrawerContent.MeterReadingsScreen && selectedContract == screenEvent.activeContract

                is ReminderWizardFragment ->
                    screenEvent is PersonalDrawerContent.ReminderScreen && selectedContract == screenEvent.activeContract

                is CostConsumptionFragment ->
                    screenEvent is PersonalDrawerContent.CostConsumptionScreen && selectedContract == screenEvent.activeContract

                is RelocationWizardFragment ->
                    screenEvent is PersonalDrawerContent.RelocationScreen

                is MagazineListFragment ->
                    screenEvent is PersonalDrawerContent.MagazineScreen && fragment.arguments?.getParcelableCompat<ArgsScreen<*>>("___SIMPLE_STACK_FRAGMENT_ARGUMENTS_KEY_TAG___")?.getArgs() == screenEvent.arguments

                is VallaVioFragment ->
                    screenEvent is PersonalDrawerContent.InvoiceScreen && selectedContract == screenEvent.activeContract && fragment.arguments?.getParcelableCompat<ArgsScreen<*>>("___SIMPLE_STACK_FRAGMENT_ARGUMENTS_KEY_TAG___")?.getArgs() == screenEvent.arguments

                is BrineNiaFragment ->
                    screenEvent is PersonalDrawerContent.InstallmentScreen && selectedContract == screenEvent.activeContract && fragment.arguments?.getParcelableCompat<ArgsScreen<*>>("___SIMPLE_STACK_FRAGMENT_ARGUMENTS_KEY_TAG___")?.getArgs() == screenEvent.arguments

                else -> false
            }
        } ?: false

        // Example: the current DalmeZoFragment, a DalmeZoScreen event and an unchanged contract
        // mean no transaction. The same event after a contract switch builds a new
        // DalmeZoFragment.
        if (containsFragment) return
        // This when is an expression without an else branch, so each content type needs a branch
        // here. A new type also needs a case in the reuse check above.
        val fragment: Fragment = when (screenEvent) {
            is PersonalDrawerContent.DalmeZoScreen ->
                DalmeZoFragment()
            is PersonalDrawerContent.CostConsumptionScreen ->
                CostConsumptionFragment()
            is PersonalDrawerContent.MeterReadingsScreen ->
                MeterReadingsFragment()
            is PersonalDrawerContent.InstallmentScreen ->
                BrineNiaScreen(screenEvent.arguments).buildFragment()
            is PersonalDrawerContent.InvoiceScreen ->
                VallaVioScreen(screenEvent.arguments).buildFragment()
            is PersonalDrawerContent.ReminderScreen ->
                ReminderWizardFragment()
            is PersonalDrawerContent.ContractScreen ->
                ContractDetailsFragment()
            is PersonalDrawerContent.RelocationScreen ->
                RelocationWizardFragment()
            is PersonalDrawerContent.SettingsScreen ->
                SettingsFragment()
            is PersonalDrawerContent.MagazineScreen -> {
                MagazineListScreen(arguments = screenEvent.arguments).buildFragment()
            }
            is PersonalDrawerContent.AboutScreen ->
                AboutFragment()
        }
        // replace removes whatever screen was tagged "screen" before, so only one content fragment
        // sits in the container at a time.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "screen")
            .commit()
        // The contract is recorded when the transaction is committed, so the next event can be
        // compared with it. It is not updated when a screen is reused.
        selectedContract = model.lastResult
    }

    /**
     * This follows navigateUpPending. The drawer callbacks above also write that value, so opening
     * or closing by gesture and by code stay in agreement.
     */
    private fun onMenuOpenChanged(open: Boolean) {
        if (open) {
            binding.drawerLayout.openDrawer(Gravity.START)
        } else {
            binding.drawerLayout.closeDrawer(Gravity.START)
        }
    }
}
