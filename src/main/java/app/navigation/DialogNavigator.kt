/*
 * Builds launch intents for one transparent dialog activity and starts them so that each dialog
 * reports back through the launching fragment or activity. Every launcher tags its intent with an
 * integer "dialog_type" and a set of extras, and all extras are written before the start call,
 * because the receiving activity reads them from the intent it is started with. Fragment callers
 * go through startDialogForResult, so results return to that fragment's onActivityResult. Activity
 * callers start the dialog directly on the activity. Either path then calls
 * overridePendingTransition(0, 0) to suppress the window animation. Two methods instead show a
 * DialogFragment in place, and the companion holds the shared request codes and intent helpers.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import billing.CostEvaluation
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings.TrackingConsentSettingsDialogFragment
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate
import java.util.Optional
import lockscreen.FragmentNavigator
import app.prognosis3.ForecastCertainty

/**
 * The class has no fields, so each call builds its intent from scratch and earlier calls leave
 * nothing behind that could affect later ones.
 */
class DialogNavigator : FragmentNavigator {

    override fun finishFlow() {
        // Intentionally empty.
    }

    /**
     * This calls the four-argument showInfoDialog, which always uses request code 0 and writes
     * icon value 1. No button labels are added.
     */
    override fun openTermsDialog(fragment: Fragment, title: String, message: String) {
        showInfoDialog(fragment, title, message, Optional.of(1))
    }


    /**
     * The fragment resolves the title and message strings, and Fragment.getString needs an
     * attached fragment. The result is returned to the fragment with the caller's requestCode.
     */
    override fun openPage(requestCode: Int, fragment: Fragment) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 8)
        intent.putExtra("key.infoIcon", 2)
        intent.putExtra("key.infoTitle", fragment.getString(R.string.dialog_title_meter_reading_entry_paused))
        intent.putExtra("key.infoMessage", fragment.getString(R.string.dialog_message_meter_reading_entry_paused))
        startDialogForResult(intent, fragment, requestCode)
    }


    /**
     * The dialog is started from the activity with REQUEST_CODE_POST_READINGS_DIALOG (1100). The
     * "message" extra is added only for non-null input, so hasExtra("message") is false instead of
     * the key holding null.
     */
    override fun openPermissionDialog(context: Activity, doubleMeter: Boolean, highTariffValue: Int, lowTariffValue: Int, missedReadings: String?) {
        val intent = activityIntent(context)
        intent.putExtra("dialog_type", 2)
        intent.putExtra("double_meter", doubleMeter)
        intent.putExtra("ht_value", highTariffValue)
        intent.putExtra("nt_value", lowTariffValue)
        if (missedReadings != null) {
            intent.putExtra("message", missedReadings)
        }
        context.startActivityForResult(intent, REQUEST_CODE_POST_READINGS_DIALOG)
        // overridePendingTransition must follow startActivityForResult to affect that launch.
        // Every activity-based launcher in this class repeats this pair.
        context.overridePendingTransition(0, 0)
    }

    /**
     * The dialog is shown as a DialogFragment on the activity's support fragment manager, not
     * through the dialog activity. showNow runs the transaction immediately, so it cannot be used
     * after the activity has saved its state.
     */
    override fun openLogin(activity: FragmentActivity) {
        TrackingConsentSettingsDialogFragment().showNow(activity.supportFragmentManager, "TrackingConsentSettingsDialogFragment")
    }

    /**
     * A negative request code makes startActivityForResult behave like startActivity, so this
     * dialog returns no result.
     */
    override fun openHelp(fragment: Fragment) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 50)
        startDialogForResult(intent, fragment, -1)
    }

    /**
     * Like openLogin, this uses the class's simple name as the fragment tag, which lets
     * findFragmentByTag locate the shown dialog.
     */
    override fun openOnboarding(activity: FragmentActivity) {
        val dialogFragment = TrackingConsentPreviewDialogFragment()
        dialogFragment.showNow(activity.supportFragmentManager, "TrackingConsentPreviewDialogFragment")
    }

    /**
     * requireContext throws when the fragment is detached, which happens before any intent is
     * started.
     */
    override fun openSettingsSwitch(fragment: Fragment, electricityAndGas: Boolean) {
        val context = fragment.requireContext()
        val intent = activityIntent(fragment.activity)
        intent.putExtra("dialog_type", 12)
        intent.putExtra("1", context.getString(R.string.meter_readings_explanation_title))

        // "2" carries the headers and "3" the bodies, and they are matched by index. With
        // electricityAndGas set, the gas section is added first and each list holds 3 entries.
        // Otherwise each list holds 2.
        val sectionHeaders = ArrayList<String>()
        val sectionBody = ArrayList<String>()

        if (electricityAndGas) {
            sectionHeaders.add(context.getString(R.string.meter_readings_gas_explanation_first_section_header))
            sectionBody.add(context.getString(R.string.meter_readings_gas_explanation_first_section_body))
        }
        sectionHeaders.add(context.getString(R.string.meter_readings_explanation_second_section_header))
        sectionHeaders.add(context.getString(R.string.meter_readings_explanation_third_section_header))
        sectionBody.add(context.getString(R.string.meter_readings_explanation_second_section_body))
        sectionBody.add(context.getString(R.string.meter_readings_explanation_third_section_body))

        intent.putStringArrayListExtra("2", sectionHeaders)
        intent.putStringArrayListExtra("3", sectionBody)

        startDialogForResult(intent, fragment, -1)
    }

    /**
     * This forwards to showHeaderDialog with both bold text and link text empty. The dialog
     * therefore gets only the image, header, message and the two labels.
     */
    override fun openTransactionDetails(
        fragment: Fragment,
        imageRes: Int,
        header: String,
        message: String,
        primaryButtonLabel: String,
        secondaryButtonLabel: String,
        requestCode: Int
    ) {
        showHeaderDialog(
            fragment,
            imageRes,
            header,
            message,
            Optional.empty(),
            Optional.empty(),
            primaryButtonLabel,
            secondaryButtonLabel,
            requestCode
        )
    }

    /**
     * The argument object goes under "screenArguments" and is launched with
     * REQUEST_CODE_DOCUMENT_DIALOG, which evaluates to 1200.
     */
    override fun openDocument(activity: Activity, browserDialogArguments: MeterNotRecognizedDialogArguments) {
        val intent = activityIntent(activity)
        intent.putExtra("dialog_type", 15)
        intent.putExtra("screenArguments", browserDialogArguments)
        activity.startActivityForResult(intent, REQUEST_CODE_DOCUMENT_DIALOG)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * The method returns true only when feature is 99 and false for any other value. No dialog is
     * involved.
     */
    override fun isFeatureEnabled(feature: Int): Boolean {
        return feature == 99
    }

    /**
     * Message and icon 3 are wrapped in present Optionals, so openDatePickerWithRange always
     * writes both "key.infoMessage" and "key.infoIcon".
     */
    override fun openConfirm(fragment: Fragment, title: String, message: String, primaryButtonLabel: String, secondaryButtonLabel: String, requestCode: Int) {
        openDatePickerWithRange(
            fragment,
            title,
            Optional.of(message),
            Optional.of(3),
            primaryButtonLabel,
            secondaryButtonLabel,
            requestCode
        )
    }

    /**
     * networkUnavailable only picks which title and message pair to use. The button labels, icon 3
     * and action_required = true are the same in both cases. The helper showInfoDialog writes that
     * same true value when it receives cancelable = Optional.of(false).
     */
    override fun openCamera(activity: Activity, networkUnavailable: Boolean, requestCode: Int) {
        val intent = activityIntent(activity)
        intent.putExtra("dialog_type", 11)
        intent.putExtra("action_required", true)
        if (networkUnavailable) {
            intent.putExtra("key.infoTitle", activity.getString(R.string.mek_network_error_registration_dialog_title))
            intent.putExtra("key.infoMessage", activity.getString(R.string.mek_network_error_registration_dialog_info))
        } else {
            intent.putExtra("key.infoTitle", activity.getString(R.string.mek_error_registration_dialog_title))
            intent.putExtra("key.infoMessage", activity.getString(R.string.mek_error_registration_dialog_info))
        }
        intent.putExtra("key.primaryButtonLabel", activity.getString(R.string.mek_error_registration_dialog_positive_button))
        intent.putExtra("key.secondaryButtonLabel", activity.getString(R.string.mek_error_registration_dialog_negative_button))
        intent.putExtra("key.infoIcon", 3)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * The request code is fixed at REQUEST_CODE_MORE_URL_DIALOG (1500), so callers must check for
     * 1500 in onActivityResult.
     */
    override fun openExternalUrl(
        activity: Activity,
        title: String,
        message: String,
        primaryButtonLabel: String,
        secondaryButtonLabel: String
    ) {
        showChoiceDialog(
            activity,
            title,
            Optional.of(message),
            Optional.of(2),
            primaryButtonLabel,
            secondaryButtonLabel,
            REQUEST_CODE_MORE_URL_DIALOG
        )
    }

    /**
     * Headers and bodies are passed as integer lists, unlike openSettingsSwitch and openWebView,
     * which resolve strings before adding them. "0" carries the selected value. With request code
     * -1, no result comes back.
     */
    override fun openMultiSelect(
        activity: FragmentActivity,
        selected: Int,
        sectionHeaders: ArrayList<Int>,
        sectionBodies: ArrayList<Int>,
        sectionTerms: ArrayList<String>
    ) {
        val intent = activityIntent(activity)
        intent.putExtra("dialog_type", 16)
        intent.putExtra("0", selected)
        intent.putIntegerArrayListExtra("1", sectionHeaders)
        intent.putIntegerArrayListExtra("2", sectionBodies)
        intent.putStringArrayListExtra("3", sectionTerms)
        activity.startActivityForResult(intent, -1)
        activity.overridePendingTransition(0, 0)

    }

    /**
     * These are the same extras showChoiceDialog writes, except that no icon extra is added.
     */
    override fun openSettingsForResult(fragment: Fragment, requestCode: Int) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 11)
        intent.putExtra("key.infoTitle", fragment.getString(R.string.settings_logout))
        intent.putExtra("key.infoMessage", fragment.getString(R.string.settings_logout_alert))
        intent.putExtra("key.primaryButtonLabel", fragment.getString(R.string.button_label_ok))
        intent.putExtra("key.secondaryButtonLabel", fragment.getString(R.string.button_label_cancel))
        startDialogForResult(intent, fragment, requestCode)
    }

    /**
     * LocalDate.toString produces ISO-8601 yyyy-MM-dd text, which the receiver must parse back.
     * The request code is REQUEST_CODE_CLOSE_BILLING (1200).
     */
    override fun showDatePicker(fragment: Fragment, date: LocalDate) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 21)
        intent.putExtra("latestMeterReadingDate", date.toString())
        startDialogForResult(intent, fragment, REQUEST_CODE_CLOSE_BILLING)
    }

    /**
     * This matches openTermsDialog except that it uses icon 2. It also returns with request code
     * 0.
     */
    override fun openWebPage(fragment: Fragment, title: String, message: String) {
        showInfoDialog(fragment, title, message, Optional.of(2))
    }

    /**
     * The intent carries only the dialog type. Request code -1 means no result is delivered.
     */
    override fun showHome(activity: FragmentActivity) {
        val intent = activityIntent(activity)
        intent.putExtra("dialog_type", 31)
        activity.startActivityForResult(intent, -1)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Only a primary button label is set, so no "key.secondaryButtonLabel" extra reaches the
     * dialog. The icon value is 3.
     */
    override fun openProfile(activity: Activity, requestCode: Int) {
        val intent = activityIntent(activity)
        intent.putExtra("dialog_type", 8)
        intent.putExtra("key.infoTitle", activity.getString(R.string.mek_error_account_deleted_title))
        intent.putExtra("key.infoMessage", activity.getString(R.string.mek_error_account_deleted_details))
        intent.putExtra("key.primaryButtonLabel", activity.getString(R.string.mek_error_account_deleted_action))
        intent.putExtra("key.infoIcon", 3)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Both enums are passed by name, which lets the receiver rebuild them with valueOf. Renaming a
     * constant breaks that lookup. The amounts are passed as plain ints, and request code -1 means
     * no result.
     */
    override fun openAccountSelection(
        activity: Activity,
        due: Int,
        payed: Int,
        balance: Int,
        certainty: ForecastCertainty,
        costEvaluation: CostEvaluation,
        billingCycleStart: String,
        billingCycleEnd: String
    ) {
        val intent = activityIntent(activity)
        intent.putExtra("dialog_type", 13)
        intent.putExtra("due", due)
        intent.putExtra("payed", payed)
        intent.putExtra("balance", balance)
        intent.putExtra("certainty", certainty.name)
        intent.putExtra("costEvaluation", costEvaluation.name)
        intent.putExtra("billingCycleStart", billingCycleStart)
        intent.putExtra("billingCycleEnd", billingCycleEnd)
        activity.startActivityForResult(intent, -1)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Request code 0 is non-negative, so a result is delivered with code 0. The four-argument
     * showInfoDialog also returns with code 0.
     */
    override fun openMain(context: FragmentActivity) {
        val intent = activityIntent(context)
        intent.putExtra("dialog_type", 3)
        context.startActivityForResult(intent, 0)
        context.overridePendingTransition(0, 0)

    }

    /**
     * This uses the activity overload of showInfoDialog. cancelable is empty, so "action_required"
     * is not written. requestCode is present and replaces the default -1.
     */
    override fun openBrowser(
        activity: Activity,
        title: String,
        message: String,
        requestCode: Int
    ) {
        showInfoDialog(activity, title, message, Optional.of(1), Optional.empty(),
            Optional.empty(), Optional.of(requestCode))
    }

    /**
     * message may be null and is still stored. requestCode is empty, so the helper falls back to
     * -1 and no result is returned.
     */
    override fun openSupportChat(fragment: Fragment, title: String, message: String?, boldText: String) {
        showInfoDialog(fragment, title, message, Optional.of(1), Optional.of(boldText), Optional.empty(), Optional.empty())
    }

    /**
     * title and both labels are always written. message and icon are written only when their
     * Optionals are present. The launch goes through the fragment, so the result arrives in that
     * fragment's onActivityResult.
     */
    override fun openDatePickerWithRange(
        fragment: Fragment,
        title: String,
        message: Optional<String>,
        iconStatusCode: Optional<Int>,
        primaryButtonLabel: String,
        secondaryButtonLabel: String,
        requestCode: Int
    ) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 11)
        intent.putExtra("key.infoTitle", title)
        message.ifPresent { intent.putExtra("key.infoMessage", it) }
        intent.putExtra("key.primaryButtonLabel", primaryButtonLabel)
        intent.putExtra("key.secondaryButtonLabel", secondaryButtonLabel)
        iconStatusCode.ifPresent { intent.putExtra("key.infoIcon", it) }
        startDialogForResult(intent, fragment, requestCode)
    }

    /**
     * This writes the same extras as openLink but starts from the fragment with
     * REQUEST_CODE_FORECAST_ERROR_DIALOG (1300).
     */
    override fun openDetailWithFlag(fragment: Fragment, certainty: ForecastCertainty, active: Boolean) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 22)
        intent.putExtra("certainty", certainty.name)
        intent.putExtra("reminderEnabled", active)
        startDialogForResult(intent, fragment, REQUEST_CODE_FORECAST_ERROR_DIALOG)
    }

    /**
     * This is the activity counterpart of openDetailWithFlag and uses the literal request code
     * 1400.
     */
    override fun openLink(activity: Activity, certainty: ForecastCertainty, active: Boolean) {
        val intent = activityIntent(activity)
        intent.putExtra("dialog_type", 22)
        intent.putExtra("certainty", certainty.name)
        intent.putExtra("reminderEnabled", active)
        activity.startActivityForResult(intent, 1400)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * The intent is built from fragment.activity but started through the fragment, so the result
     * still comes back to the fragment. No icon extra is written.
     */
    override fun showInfo(
        fragment: Fragment,
        title: String,
        message: String,
        primaryButtonLabel: String,
        secondaryButtonLabel: String,
        requestCode: Int
    ) {
        val intent = activityIntent(fragment.activity)
        intent.putExtra("dialog_type", 11)
        intent.putExtra("key.infoTitle", title)
        intent.putExtra("key.infoMessage", message)
        intent.putExtra("key.primaryButtonLabel", primaryButtonLabel)
        intent.putExtra("key.secondaryButtonLabel", secondaryButtonLabel)
        startDialogForResult(intent, fragment, requestCode)
    }

    /**
     * The drawable asset_paperless is fixed here. Because bold text is always present,
     * showHeaderDialog's link-text branch is never reached from this method.
     */
    override fun openContactForm(fragment: Fragment, header: String, message: String?, messageBoldText: String, primaryButtonLabel: String, secondaryButtonLabel: String, requestCode: Int) {
        showHeaderDialog(
            fragment,
            R.drawable.asset_paperless,
            header,
            message,
            Optional.of(messageBoldText),
            Optional.empty(),
            primaryButtonLabel,
            secondaryButtonLabel,
            requestCode
        )
    }

    /**
     * This is the fragment counterpart of openDocument, with a request code chosen by the caller
     * instead of 1200.
     */
    override fun showDetail(fragment: Fragment, arguments: MeterNotRecognizedDialogArguments, requestCode: Int) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 15)
        intent.putExtra("screenArguments", arguments)
        startDialogForResult(intent, fragment, requestCode)
    }

    /**
     * The icon is fixed at 1, and both button labels come from the fragment's string resources.
     * Only title and message vary.
     */
    override fun openFileDialog(fragment: Fragment, title: String, message: String, requestCode: Int) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 11)
        intent.putExtra("key.infoIcon", 1)
        intent.putExtra("key.infoTitle", title)
        intent.putExtra("key.infoMessage", message)
        intent.putExtra("key.primaryButtonLabel", fragment.getString(R.string.dialog_meter_reading_late_transmission_to_energy_check_label))
        intent.putExtra("key.secondaryButtonLabel", fragment.getString(R.string.dialog_meter_reading_late_transmission_not_now_label))
        startDialogForResult(intent, fragment, requestCode)
    }

    /**
     * Each survey value is written under its own "key." extra, unchecked. Empty strings are passed
     * through as they are.
     */
    override fun openTransferConfirm(fragment: Fragment, surveyId: String, additionalQuestionId: String, npsQuestion: String, minScoreLabel: String, maxScoreLabel: String, commentRequest: String, additionalQuestion: String, successMessage: String, requestCode: Int) {
        val intent = fragmentIntent(fragment)
        intent.putExtra("dialog_type", 18)
        intent.putExtra("key.surveyId", surveyId)
        intent.putExtra("key.additionalQuestionId", additionalQuestionId)
        intent.putExtra("key.npsQuestion", npsQuestion)
        intent.putExtra("key.minScoreLabel", minScoreLabel)
        intent.putExtra("key.maxScoreLabel", maxScoreLabel)
        intent.putExtra("key.commentRequest", commentRequest)
        intent.putExtra("key.additionalQuestion", additionalQuestion)
        intent.putExtra("key.successMessage", successMessage)
        startDialogForResult(intent, fragment, requestCode)
    }

    /**
     * contractType is supplied twice as a format argument to the third body string. Both lists are
     * copied into ArrayList because putStringArrayListExtra takes an ArrayList. The result is
     * three headers and three bodies, matched by index.
     */
    override fun openWebView(fragment: Fragment, contractType: String) {

        val context = fragment.requireContext()
        val intent = activityIntent(fragment.activity)
        intent.putExtra("dialog_type", 12)
        intent.putExtra("1", context.getString(R.string.forecast_explanation_title))

        val sectionBodyList = listOf(
            context.getString(R.string.forecast_explanation_first_section_body),
            context.getString(R.string.forecast_explanation_second_section_body),
            context.getString(R.string.forecast_explanation_third_section_body_format, contractType, contractType)
        )

        val headerList = listOf(
            context.getString(R.string.forecast_explanation_first_section_header),
            context.getString(R.string.forecast_explanation_second_section_header),
            context.getString(R.string.forecast_explanation_third_section_header)
        )

        intent.putStringArrayListExtra("2", ArrayList(headerList))
        intent.putStringArrayListExtra("3", ArrayList(sectionBodyList))

        startDialogForResult(intent, fragment, -1)
    }


    /**
     * Everything here is private, so the request codes and helpers are used only by the methods
     * above.
     */
    companion object {

        /**
         * All request codes are non-negative, so each of these launches delivers a result. Request
         * code 1400 is written inline in openLink, not defined here.
         */
        private const val REQUEST_CODE_POST_READINGS_DIALOG = 1100
        private const val REQUEST_CODE_DOCUMENT_DIALOG = REQUEST_CODE_POST_READINGS_DIALOG + 100
        private const val REQUEST_CODE_MORE_URL_DIALOG = 1500
        private const val REQUEST_CODE_CLOSE_BILLING = 1200
        private const val REQUEST_CODE_FORECAST_ERROR_DIALOG = 1300

        /**
         * This accepts a nullable Activity because callers pass fragment.activity.
         */
        private fun activityIntent(activity: Activity?) = Intent(activity, TransparentDialogActivity::class.java)

        /**
         * Fragment.requireContext throws IllegalStateException when the fragment is not attached.
         */
        private fun fragmentIntent(fragment: Fragment) = Intent(fragment.requireContext(), TransparentDialogActivity::class.java)

        /**
         * The request code is always 0, so results from this overload come back with code 0. A
         * null message is stored as a null extra.
         */
        private fun showInfoDialog(
            fragment: Fragment,
            title: String,
            message: String?,
            typeIcon: Optional<Int>
        ) {
            val intent = fragmentIntent(fragment)
            intent.putExtra("dialog_type", 8)
            intent.putExtra("key.infoTitle", title)
            intent.putExtra("key.infoMessage", message)
            if (typeIcon.isPresent) {
                intent.putExtra("key.infoIcon", typeIcon.get())
            }
            startDialogForResult(intent, fragment, 0)

        }

        /**
         * cancelable is inverted into "action_required". For example, Optional.of(false) writes
         * true and Optional.of(true) writes false. Empty Optionals skip their extras entirely.
         */
        private fun showInfoDialog(
            fragment: Fragment,
            title: String,
            message: String?,
            icon: Optional<Int>,
            boldText: Optional<String>,
            cancelable: Optional<Boolean>,
            requestCode: Optional<Int>
        ) {
            val intent = fragmentIntent(fragment)
            intent.putExtra("dialog_type", 8)
            intent.putExtra("key.infoTitle", title)
            intent.putExtra("key.infoMessage", message)
            if (cancelable.isPresent) {
                intent.putExtra("action_required", !cancelable.get())
            }
            if (icon.isPresent) {
                intent.putExtra("key.infoIcon", icon.get())
            }
            if (boldText.isPresent) {
                intent.putExtra("key.boldText", boldText.get())
            }
            // -1 starts the dialog without expecting a result
            val code = if (requestCode.isPresent) requestCode.get() else -1
            startDialogForResult(intent, fragment, code)
        }

        /**
         * This mirrors the fragment overload extra for extra but starts from the activity, so any
         * change to one should be made to the other.
         */
        private fun showInfoDialog(
            activity: Activity,
            title: String,
            message: String?,
            icon: Optional<Int>,
            boldText: Optional<String>,
            cancelable: Optional<Boolean>,
            requestCode: Optional<Int>
        ) {
            val intent = activityIntent(activity)
            intent.putExtra("dialog_type", 8)
            intent.putExtra("key.infoTitle", title)
            intent.putExtra("key.infoMessage", message)
            if (cancelable.isPresent) {
                intent.putExtra("action_required", !cancelable.get())
            }
            if (icon.isPresent) {
                intent.putExtra("key.infoIcon", icon.get())
            }
            if (boldText.isPresent) {
                intent.putExtra("key.boldText", boldText.get())
            }
            // -1 starts the dialog without expecting a result
            val code = if (requestCode.isPresent) requestCode.get() else -1
            activity.startActivityForResult(intent, code)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * A message or icon is added only when present. The caller's request code is used as it
         * is.
         */
        private fun showChoiceDialog(
            activity: Activity,
            title: String,
            message: Optional<String>,
            iconStatusCode: Optional<Int>,
            primaryButtonLabel: String,
            secondaryButtonLabel: String,
            requestCode: Int
        ) {
            val intent = activityIntent(activity)
            intent.putExtra("dialog_type", 11)
            intent.putExtra("key.infoTitle", title)
            if (message.isPresent) {
                intent.putExtra("key.infoMessage", message.get())
            }
            intent.putExtra("key.primaryButtonLabel", primaryButtonLabel)
            intent.putExtra("key.secondaryButtonLabel", secondaryButtonLabel)
            if (iconStatusCode.isPresent) {
                intent.putExtra("key.infoIcon", iconStatusCode.get())
            }
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * The header dialog reads "key.header" and "key.message", not the "key.infoTitle" and
         * "key.infoMessage" keys used by the info dialogs.
         */
        private fun showHeaderDialog(
            fragment: Fragment,
            @DrawableRes imageRes: Int,
            headline: String,
            description: String?,
            boldText: Optional<String>,
            linkText: Optional<Int>,
            firstButtonLabel: String,
            secondButtonLabel: String,
            requestCode: Int
        ) {
            val intent = fragmentIntent(fragment)
            intent.putExtra("dialog_type", 17)
            intent.putExtra("key.header", headline)
            intent.putExtra("key.image", imageRes)
            intent.putExtra("key.message", description)
            // When both Optionals are present, only bold text is written. For example, bold "Note"
            // with link 5 sends just "key.message.boldText".
            if (boldText.isPresent) {
                intent.putExtra("key.message.boldText", boldText.get())
            } else if (linkText.isPresent) {
                intent.putExtra("key.message.linkText", linkText.get())
            }
            intent.putExtra("key.primaryButton.label", firstButtonLabel)
            intent.putExtra("key.secondaryButton.label", secondButtonLabel)
            startDialogForResult(intent, fragment, requestCode)
        }

        /**
         * Fragment.startActivityForResult routes the result to the fragment's onActivityResult.
         * The ?. call skips the transition override when the fragment has no activity.
         */
        private fun startDialogForResult(
            intent: Intent,
            fragment: Fragment,
            requestCode: Int
        ) {
            fragment.startActivityForResult(intent, requestCode)
            fragment.activity?.overridePendingTransition(0, 0)
        }
    }
}
