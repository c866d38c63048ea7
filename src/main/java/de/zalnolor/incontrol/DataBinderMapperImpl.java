/*
 * Turns Android layout resource ids into the generated data-binding classes of this module, and
 * also maps tag strings and binding-variable ids back to ids and names. The static table
 * layoutCodes gives each of 188 layout ids a compact code from 1 to 188. getDataBinder splits that
 * code into blocks of 50, picks a switch, and checks the root view's tag string before it
 * constructs a binding. Two holder classes are built on first use: one answers getLayoutId by
 * mapping a tag string to a layout id, the other answers convertBrIdToString by mapping a BR
 * variable id to its name. collectDependencies returns two further library mappers.
 */
package de.zalnolor.incontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.g_2;

import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AccountActivationBinding;
import app.databinding.ActionLinkBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.AnnouncementBinding;
import app.databinding.ApplyFormBinding;
import app.databinding.AssetItemBinding;
import app.databinding.AttentionInfoBinding2;
import app.databinding.AttentionInfoBoxBinding;
import app.databinding.AttentionRowBinding;
import app.databinding.BankCardBinding;
import app.databinding.BillingPeriodInfoBinding;
import app.databinding.BoldableTextBinding;
import app.databinding.CardBorderBinding;
import app.databinding.CertaintyDialogBinding;
import app.databinding.ConfirmButtonBinding;
import app.databinding.ConfirmButtonBinding2;
import app.databinding.ConnectContractStepsBinding;
import app.databinding.PririRixBinding;
import app.databinding.TeldeLioBinding;
import app.databinding.ConsentInfoBinding;
import app.databinding.ConsumptionBinding;
import app.databinding.ConsumptionInfoBinding;
import app.databinding.ContainerBinding;
import app.databinding.ContentLayoutBinding;
import app.databinding.CostCardBinding;
import app.databinding.CostCircleBinding2;
import app.databinding.CostConsumptionBinding;
import app.databinding.CounterCardBinding;
import app.databinding.MellaFenBinding2;
import app.databinding.MellaFenEditBindingImpl;
import app.databinding.CounterRecordsFragmentBinding;
import app.databinding.ContractAddedBinding;
import app.databinding.ElvaVikBinding;
import app.databinding.GalviTraBinding;
import app.databinding.ContractTileBinding;
import app.databinding.ContractTypeInfoBinding;
import app.databinding.RalneRenBinding;
import app.databinding.DataPrivacyBinding;
import app.databinding.DateResultDialogBinding;
import app.databinding.DeliveryInstallmentBinding;
import app.databinding.DemoLoadingBinding;
import app.databinding.SyteRiaBinding;
import app.databinding.DependencyOverviewBinding;
import app.databinding.DescriptionCardBinding;
import app.databinding.DescriptionViewBinding;
import app.databinding.DiagramBinding;
import app.databinding.DialogBinding;
import app.databinding.DialogBinding2;
import app.databinding.DialogContainerBinding;
import app.databinding.DigitsBinding;
import app.databinding.DowntimeBannerBinding;
import app.databinding.EmailFormBinding;
import app.databinding.SelmeFenBinding;
import app.databinding.EntryContainerBindingImpl;
import app.databinding.EntryHomeBinding;
import app.databinding.EntryMainBinding;
import app.databinding.ExplanationBinding;
import app.databinding.FaqFragmentBinding;
import app.databinding.FaqSendSuccessBinding;
import app.databinding.ForecastDiagramBinding;
import app.databinding.BririRoBinding;
import app.databinding.RalneTecBinding;
import app.databinding.WelvaVioResultBinding;
import app.databinding.WelvaVioStepsBinding;
import app.databinding.WelvaVioSuccessBinding;
import app.databinding.HelpTileBindingImpl;
import app.databinding.HouseholdSizeBinding;
import app.databinding.InfoDialogBinding;
import app.databinding.InfoFooterBinding;
import app.databinding.InfoTileBinding;
import app.databinding.InitialLoginMethodFragmentBinding;
import app.databinding.InstallmentChangePausedBinding;
import app.databinding.BrineNiaBinding;
import app.databinding.InstallmentSliderBinding;
import app.databinding.InvoiceCardBinding;
import app.databinding.VallaVioFragmentBinding;
import app.databinding.InvoiceRowBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemListBinding;
import app.databinding.LegendItemBinding;
import app.databinding.LegendItemBinding2;
import app.databinding.LegendSecondBinding;
import app.databinding.LicenseBinding;
import app.databinding.LinkTextBinding;
import app.databinding.LinkableInfoBinding;
import app.databinding.LinkableTextBinding2;
import app.databinding.LinkableTextBinding3;
import app.databinding.ListHeaderBinding;
import app.databinding.ListItemBinding;
import app.databinding.ListWithButtonBinding;
import app.databinding.LoadingCircleBinding;
import app.databinding.LoadingProgressBinding;
import app.databinding.LockScreenBinding;
import app.databinding.LoginFragmentBinding2;
import app.databinding.LoginProgressBinding3;
import app.databinding.LoginSucceededBinding;
import app.databinding.LostCredentialsBinding;
import app.databinding.MagazineDetailBindingImpl;
import app.databinding.MagazineItemBinding;
import app.databinding.MagazineListBinding;
import app.databinding.MainLoginMethodBinding;
import app.databinding.GarreNiaBinding2;
import app.databinding.GarreNiaClearingCaseBinding;
import app.databinding.GalraRelBinding;
import app.databinding.MekMigrateBinding2;
import app.databinding.MessageDialogBinding;
import app.databinding.MeterDataBinding;
import app.databinding.MeterEditContentBinding;
import app.databinding.MeterNumberBinding;
import app.databinding.MeterReadingBinding2;
import app.databinding.MeterReadingCountersBinding2;
import app.databinding.MeterReadingFormBinding;
import app.databinding.MeterReadingItemBinding;
import app.databinding.MeterReadingListBinding;
import app.databinding.MeterReadingScanBinding2;
import app.databinding.MeterReadingsBinding;
import app.databinding.MeterTypeBinding;
import app.databinding.MeterTypeOptionsBinding;
import app.databinding.MigrateInfoBinding;
import app.databinding.MonthlyConsumptionBinding;
import app.databinding.NotificationsBinding;
import app.databinding.NpsScaleBinding;
import app.databinding.NpsScaleBinding2;
import app.databinding.OnboardingPagerBinding;
import app.databinding.OutdatedBinding;
import app.databinding.OverviewBinding;
import app.databinding.PaymentDataBinding;
import app.databinding.PersonalDrawerBinding2;
import app.databinding.PersonalMenuBinding;
import app.databinding.EnbwPortalSwitchBinding;
import app.databinding.PreviousProviderBinding2;
import app.databinding.ProgressDialogBinding;
import app.databinding.PrognosisCertaintyBinding;
import app.databinding.PrognosisCertaintyInfoBinding;
import app.databinding.PrognosisConsumptionBinding;
import app.databinding.PrognosisForecastBinding;
import app.databinding.PrognosisForecastInfoBinding;
import app.databinding.PrognosisStepsBinding;
import app.databinding.PrognosisTipsBinding;
import app.databinding.ProviderListBinding;
import app.databinding.QuantityStepperBinding;
import app.databinding.RadioGroupBinding;
import app.databinding.RecurrenceDialogBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.RecyclerViewBinding;
import app.databinding.RecyclerViewBinding2;
import app.databinding.LorveNoCheckFragmentBinding;
import app.databinding.LorveNoRequestBinding;
import app.databinding.RegistrationVerificationRequestBinding;
import app.databinding.RelocationPagerBinding;
import app.databinding.ReminderDescriptionBinding;
import app.databinding.ResultCardBinding;
import app.databinding.ResultDialogBinding;
import app.databinding.RetryDialogBinding;
import app.databinding.SatisfactionOptionsBinding;
import app.databinding.SectionListBinding;
import app.databinding.SettingsSwitchBinding;
import app.databinding.SettingsTrackingBinding;
import app.databinding.SimpleDialogBinding;
import app.databinding.SingleLinearBinding;
import app.databinding.StateCardBinding;
import app.databinding.StatusCardBinding;
import app.databinding.StatusCardBinding2;
import app.databinding.StepperDialogBinding;
import app.databinding.SubmitMeterReadingBinding;
import app.databinding.SubmitProblemBinding;
import app.databinding.SummaryCircleBinding;
import app.databinding.SupportInfoBinding;
import app.databinding.SurveyBinding;
import app.databinding.TerminatedCardBindingImpl;
import app.databinding.TileBinding;
import app.databinding.TileBinding2;
import app.databinding.TileBinding3;
import app.databinding.TileBindingImpl;
import app.databinding.TileFiveBinding;
import app.databinding.TitleCardBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarBinding3;
import app.databinding.ToolbarTitleBinding;
import app.databinding.TrackingSettingsBinding;
import app.databinding.TrackingSettingsFragmentBinding;
import app.databinding.TwoButtonDialogBinding;
import app.databinding.UnsupportedDeviceBinding2;
import app.databinding.WarningMessageBinding;
import app.databinding.WebViewToolbarBinding;
import app.databinding.WelcomeBinding;
import app.databinding.DalmeZoBinding;
import app.databinding.WelcomeScreenBinding;

/**
 * Extends the androidx DataBinderMapper contract, and every overriding method is final. All lookup
 * state is static, so all instances share the same tables. layoutCodes is filled by the static
 * block below and read by both getDataBinder overloads. The two nested holder classes are read
 * only by getLayoutId and convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, with a code from 1 to 188 as the value, numbered consecutively in the
   * order of the puts below. The capacity of 188 equals the number of puts, so the static block
   * fills the array without growing it. SparseIntArray.get returns 0 for an absent key, and no
   * stored code is 0, so getDataBinder reads 0 as a layout this table does not hold. The field is
   * public and mutable, so a put made anywhere changes dispatch for every instance.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(188);

  static {
    // Codes start at 1, not 0, so SparseIntArray's default of 0 for a missing key can never be
    // taken for a real layout. Code 1 falls in block (1 - 1) / 50 = 0, which is the first inline
    // switch of getDataBinder.
    layoutCodes.put(R.layout.activity_adjust_installment, 1);
    layoutCodes.put(R.layout.activity_counter_record_edit, 2);
    layoutCodes.put(R.layout.activity_data_loading, 3);
    layoutCodes.put(R.layout.activity_downtime, 4);
    layoutCodes.put(R.layout.activity_entry_main, 5);
    layoutCodes.put(R.layout.activity_faq, 6);
    layoutCodes.put(R.layout.activity_generic_lock_screen, 7);
    layoutCodes.put(R.layout.activity_licenses, 8);
    layoutCodes.put(R.layout.activity_login_progress, 9);
    layoutCodes.put(R.layout.activity_permission_obtain_approval, 10);
    layoutCodes.put(R.layout.activity_steps, 11);
    layoutCodes.put(R.layout.activity_transparent_dialog, 12);
    layoutCodes.put(R.layout.activity_welcome_screen, 13);
    layoutCodes.put(R.layout.attention_info_box, 14);
    layoutCodes.put(R.layout.common_tile, 15);
    layoutCodes.put(R.layout.cost_circle_legend_item, 16);
    layoutCodes.put(R.layout.cost_tile, 17);
    layoutCodes.put(R.layout.counter_record_tile, 18);
    layoutCodes.put(R.layout.customer_satisfaction_scale, 19);
    layoutCodes.put(R.layout.description_view, 20);
    layoutCodes.put(R.layout.dialog_cost_circle_details_overlay, 21);
    layoutCodes.put(R.layout.dialog_double_button_info, 22);
    layoutCodes.put(R.layout.dialog_enbw_portal_mek, 23);
    layoutCodes.put(R.layout.dialog_forecast_certainty, 24);
    layoutCodes.put(R.layout.dialog_gas_info_i_overlay, 25);
    layoutCodes.put(R.layout.dialog_malo_id_details, 26);
    layoutCodes.put(R.layout.dialog_mek_explanation_zuhause_plus, 27);
    layoutCodes.put(R.layout.dialog_mek_registration_error, 28);
    layoutCodes.put(R.layout.dialog_meter_not_recognized, 29);
    layoutCodes.put(R.layout.dialog_meter_readings_outdated, 30);
    layoutCodes.put(R.layout.dialog_nps_survey, 31);
    layoutCodes.put(R.layout.dialog_sections_overlay, 32);
    layoutCodes.put(R.layout.dialog_single_button_info, 33);
    layoutCodes.put(R.layout.dialog_teaser, 34);
    layoutCodes.put(R.layout.dialog_view_check_meterreading, 35);
    layoutCodes.put(R.layout.dialog_view_support_contact_info, 36);
    layoutCodes.put(R.layout.digital_display, 37);
    layoutCodes.put(R.layout.element_add_meterreading_buttons, 38);
    layoutCodes.put(R.layout.element_infioi_legend, 39);
    layoutCodes.put(R.layout.element_infioi_legend_only_header_number, 40);
    layoutCodes.put(R.layout.forecast_tile, 41);
    layoutCodes.put(R.layout.fragment_all_notifications, 42);
    layoutCodes.put(R.layout.fragment_announcement, 43);
    layoutCodes.put(R.layout.fragment_contract_added, 44);
    layoutCodes.put(R.layout.fragment_contract_picker, 45);
    layoutCodes.put(R.layout.fragment_contract_unsupported, 46);
    layoutCodes.put(R.layout.fragment_cost_consumption, 47);
    layoutCodes.put(R.layout.fragment_counter_decimals, 48);
    layoutCodes.put(R.layout.fragment_counter_records, 49);
    // Code 50 is the last code of block 0, since (50 - 1) / 50 = 0, so the first inline switch
    // serves it. The next put stores 51, which gives 50 / 50 = 1 and is served by the second
    // inline switch instead.
    layoutCodes.put(R.layout.fragment_counter_type_chooser, 50);
    layoutCodes.put(R.layout.fragment_demo_dashboard, 51);
    layoutCodes.put(R.layout.fragment_demo_loading, 52);
    layoutCodes.put(R.layout.fragment_demo_start_scan, 53);
    layoutCodes.put(R.layout.fragment_dependency_overview, 54);
    layoutCodes.put(R.layout.fragment_dnb_customer_id, 55);
    layoutCodes.put(R.layout.fragment_dnb_meter_number, 56);
    layoutCodes.put(R.layout.fragment_dnb_provider, 57);
    layoutCodes.put(R.layout.fragment_dsc_help, 58);
    layoutCodes.put(R.layout.fragment_entry_account_activation, 59);
    layoutCodes.put(R.layout.fragment_entry_connect_contract_steps, 60);
    layoutCodes.put(R.layout.fragment_entry_connect_contract_success, 61);
    layoutCodes.put(R.layout.fragment_entry_connect_contract_verification, 62);
    layoutCodes.put(R.layout.fragment_entry_email_sending_blocked, 63);
    layoutCodes.put(R.layout.fragment_entry_enbw_portal_switch, 64);
    layoutCodes.put(R.layout.fragment_entry_home, 65);
    layoutCodes.put(R.layout.fragment_entry_initial_login_method, 66);
    layoutCodes.put(R.layout.fragment_entry_loading_progress, 67);
    layoutCodes.put(R.layout.fragment_entry_login, 68);
    layoutCodes.put(R.layout.fragment_entry_login_succeeded, 69);
    layoutCodes.put(R.layout.fragment_entry_lost_credentials, 70);
    layoutCodes.put(R.layout.fragment_entry_main_login_method, 71);
    layoutCodes.put(R.layout.fragment_entry_mek_account_setup, 72);
    layoutCodes.put(R.layout.fragment_entry_mek_migrate, 73);
    layoutCodes.put(R.layout.fragment_entry_registration_secret_check, 74);
    layoutCodes.put(R.layout.fragment_entry_registration_secret_request, 75);
    layoutCodes.put(R.layout.fragment_entry_registration_verification_request, 76);
    layoutCodes.put(R.layout.fragment_entry_unsupported_device, 77);
    layoutCodes.put(R.layout.fragment_entry_welcome, 78);
    layoutCodes.put(R.layout.fragment_faq_contact_categories, 79);
    layoutCodes.put(R.layout.fragment_faq_contact_form, 80);
    layoutCodes.put(R.layout.fragment_faq_contact_info, 81);
    layoutCodes.put(R.layout.fragment_faq_content, 82);
    layoutCodes.put(R.layout.fragment_faq_list, 83);
    layoutCodes.put(R.layout.fragment_faq_send_success, 84);
    layoutCodes.put(R.layout.fragment_gas_bonus_info, 85);
    layoutCodes.put(R.layout.fragment_gas_bonus_result, 86);
    layoutCodes.put(R.layout.fragment_gas_bonus_steps, 87);
    layoutCodes.put(R.layout.fragment_gas_bonus_success, 88);
    layoutCodes.put(R.layout.fragment_household_size, 89);
    layoutCodes.put(R.layout.fragment_installment_change_paused, 90);
    layoutCodes.put(R.layout.fragment_installment_overview, 91);
    layoutCodes.put(R.layout.fragment_invoice_overview, 92);
    layoutCodes.put(R.layout.fragment_license, 93);
    layoutCodes.put(R.layout.fragment_magazine_detail, 94);
    layoutCodes.put(R.layout.fragment_magazine_list, 95);
    layoutCodes.put(R.layout.fragment_malo_id_input, 96);
    layoutCodes.put(R.layout.fragment_malo_id_input_clearing_case, 97);
    layoutCodes.put(R.layout.fragment_meter_reading_counters, 98);
    layoutCodes.put(R.layout.fragment_meter_reading_date, 99);
    // Code 100 closes block 1, because (100 - 1) / 50 = 1. The following code, 101, gives 100 / 50
    // = 2, so getDataBinder hands it to bindMeterReadingLayouts rather than to an inline switch.
    layoutCodes.put(R.layout.fragment_meter_reading_forced_save_warning, 100);
    layoutCodes.put(R.layout.fragment_meter_reading_scan, 101);
    layoutCodes.put(R.layout.fragment_meter_reading_scanner, 102);
    layoutCodes.put(R.layout.fragment_meter_reading_scanner_permission, 103);
    layoutCodes.put(R.layout.fragment_meter_reading_scanner_teaser, 104);
    layoutCodes.put(R.layout.fragment_meter_readings, 105);
    layoutCodes.put(R.layout.fragment_migrate_info, 106);
    layoutCodes.put(R.layout.fragment_onboarding, 107);
    layoutCodes.put(R.layout.fragment_personal_drawer, 108);
    layoutCodes.put(R.layout.fragment_personal_menu, 109);
    layoutCodes.put(R.layout.fragment_previous_provider, 110);
    layoutCodes.put(R.layout.fragment_prognosis_certainty, 111);
    layoutCodes.put(R.layout.fragment_prognosis_certainty_info, 112);
    layoutCodes.put(R.layout.fragment_prognosis_consumption, 113);
    layoutCodes.put(R.layout.fragment_prognosis_consumption_info, 114);
    layoutCodes.put(R.layout.fragment_prognosis_forecast, 115);
    layoutCodes.put(R.layout.fragment_prognosis_forecast_info, 116);
    layoutCodes.put(R.layout.fragment_prognosis_steps, 117);
    layoutCodes.put(R.layout.fragment_prognosis_tips, 118);
    layoutCodes.put(R.layout.fragment_relocation_wizard, 119);
    layoutCodes.put(R.layout.fragment_reminder_description, 120);
    layoutCodes.put(R.layout.fragment_reminder_set, 121);
    layoutCodes.put(R.layout.fragment_sanity_check_info, 122);
    layoutCodes.put(R.layout.fragment_sanity_check_reasons, 123);
    layoutCodes.put(R.layout.fragment_settings_base, 124);
    layoutCodes.put(R.layout.fragment_tracking_consent_preview, 125);
    layoutCodes.put(R.layout.fragment_tracking_consent_settings, 126);
    layoutCodes.put(R.layout.fragment_tracking_settings, 127);
    layoutCodes.put(R.layout.fragment_welcome_monitor, 128);
    layoutCodes.put(R.layout.horizontal_number_slider, 129);
    layoutCodes.put(R.layout.info_footer, 130);
    layoutCodes.put(R.layout.info_tile, 131);
    layoutCodes.put(R.layout.invoicing_tile, 132);
    layoutCodes.put(R.layout.item_add_first_meter_reading_card, 133);
    layoutCodes.put(R.layout.item_add_second_meter_reading_card, 134);
    layoutCodes.put(R.layout.item_announcement_row, 135);
    layoutCodes.put(R.layout.item_bank_transfer_card, 136);
    layoutCodes.put(R.layout.item_consumption_diagram, 137);
    layoutCodes.put(R.layout.item_contract_card, 138);
    layoutCodes.put(R.layout.item_contract_picker_button, 139);
    layoutCodes.put(R.layout.item_contract_terminated_card, 140);
    layoutCodes.put(R.layout.item_counter_record_card, 141);
    layoutCodes.put(R.layout.item_direct_debit_card, 142);
    layoutCodes.put(R.layout.item_drawer_row, 143);
    layoutCodes.put(R.layout.item_energy_news_card, 144);
    layoutCodes.put(R.layout.item_forecast_diagram, 145);
    layoutCodes.put(R.layout.item_gas_bonus_card, 146);
    layoutCodes.put(R.layout.item_installment_card, 147);
    layoutCodes.put(R.layout.item_installment_list_card, 148);
    layoutCodes.put(R.layout.item_installment_row, 149);
    // Code 150 is the highest code handled by bindMeterReadingLayouts, since (150 - 1) / 50 = 2.
    // Code 151 on the next put gives 150 / 50 = 3 and belongs to bindItemAndToolbarLayouts.
    layoutCodes.put(R.layout.item_invoice_card, 150);
    layoutCodes.put(R.layout.item_invoice_explanation_card, 151);
    layoutCodes.put(R.layout.item_invoice_list_card, 152);
    layoutCodes.put(R.layout.item_invoice_row, 153);
    layoutCodes.put(R.layout.item_library_row, 154);
    layoutCodes.put(R.layout.item_link_row, 155);
    layoutCodes.put(R.layout.item_magazine_row, 156);
    layoutCodes.put(R.layout.item_notification_group_card, 157);
    layoutCodes.put(R.layout.item_notification_row, 158);
    // The five onboarding page layouts take the consecutive codes 159 to 163, all in block 3. Each
    // code is a plain literal, so inserting a layout among them and renumbering would also require
    // every later case label in the switches to move to the new value.
    layoutCodes.put(R.layout.item_onboarding_page_1, 159);
    layoutCodes.put(R.layout.item_onboarding_page_2, 160);
    layoutCodes.put(R.layout.item_onboarding_page_3, 161);
    layoutCodes.put(R.layout.item_onboarding_page_4, 162);
    layoutCodes.put(R.layout.item_onboarding_page_5, 163);
    layoutCodes.put(R.layout.item_previous_provider, 164);
    layoutCodes.put(R.layout.item_state_card, 165);
    layoutCodes.put(R.layout.item_state_card_large, 166);
    layoutCodes.put(R.layout.item_state_card_medium, 167);
    layoutCodes.put(R.layout.item_state_chip, 168);
    layoutCodes.put(R.layout.layout_tracking_settings, 169);
    layoutCodes.put(R.layout.list_info_box, 170);
    layoutCodes.put(R.layout.loading_circle_view, 171);
    layoutCodes.put(R.layout.login_progress_view, 172);
    layoutCodes.put(R.layout.meter_edit_view, 173);
    layoutCodes.put(R.layout.meter_reading_counter_record, 174);
    layoutCodes.put(R.layout.meter_reading_header_row, 175);
    layoutCodes.put(R.layout.meter_reading_row, 176);
    layoutCodes.put(R.layout.meter_type_option_box, 177);
    layoutCodes.put(R.layout.monthly_consumption_tile, 178);
    layoutCodes.put(R.layout.nps_scale, 179);
    layoutCodes.put(R.layout.nps_scale_thumb, 180);
    layoutCodes.put(R.layout.settings_row, 181);
    layoutCodes.put(R.layout.stepper, 182);
    layoutCodes.put(R.layout.tile_forecast_error_customer, 183);
    layoutCodes.put(R.layout.tile_forecast_error_friend, 184);
    layoutCodes.put(R.layout.toolbar_base, 185);
    layoutCodes.put(R.layout.toolbar_main, 186);
    layoutCodes.put(R.layout.toolbar_transparent, 187);
    // The highest code, 188, gives block (188 - 1) / 50 = 3. A layout appended as 189 would still
    // fall in block 3. It would need its own case in bindItemAndToolbarLayouts, a tag entry in
    // InnerLayoutIdLookup and an import. Codes of 201 and up would give block 4, which has no
    // branch in getDataBinder, so that method would return null for them.
    layoutCodes.put(R.layout.welcome_monitor_table, 188);
  }

  /**
   * Builds a new list on every call. It holds a freshly constructed mapper from the androidx base
   * adapters library first and a mapper from a second library second. The caller receives them in
   * that order. The initial capacity of 2 matches the two adds exactly.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // No mapper instance is kept in a field, so two calls return lists whose elements are distinct
    // objects, and neither list is shared with this class after it is returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.matbadev.dabirva.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is first turned into a code
   * through layoutCodes, and only codes above zero continue. The code selects one of four blocks
   * of 50. Within a block a switch selects the case, and its single tag test either constructs
   * that layout's binding class or throws IllegalArgumentException. The method returns null for an
   * id missing from layoutCodes and for a code that reaches no case.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_entry_home yields 65 here, while the id of a layout missing
    // from layoutCodes yields SparseIntArray's default of 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Stored codes run from 1 to 188, so this test fails only for ids absent from layoutCodes. In
    // that case the view's tag is never read, no exception is possible, and the method goes
    // straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every branch below. It is typed Object because
      // View.getTag can hold any object. Each case calls equals on the string literal, so a tag of
      // another type fails the match and reaches the IllegalArgumentException instead of causing a
      // ClassCastException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout this table knows, whose root view carries no tag, cannot be checked against its
        // expected string, so it is rejected with an unchecked RuntimeException. The check runs
        // before any block is chosen and covers all four blocks, including those delegated to the
        // static helpers.
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in blocks of 50
      int layoutGroup = (localizedLayoutId - 1) / 50;
      // Blocks 0 and 1 are switched inline in this method. Blocks 2 and 3 are passed to the static
      // helpers further down, together with the tag that has already been checked.
      if (layoutGroup == 0) {
        // Every case follows one pattern. An exact, case-sensitive match of the tag against that
        // layout's expected string constructs the binding with the given component and view, and
        // any other tag throws. Each path returns or throws, so no case falls through into the
        // next.
        switch(localizedLayoutId) {
          // Code 1 comes from R.layout.activity_adjust_installment, and its binding class is
          // InstallmentSliderBinding. The class name does not follow the layout name, so the
          // pairing is fixed only by this case.
          case  1: {
            // The expected tag is the layout name with the prefix layout/ and the suffix _0. The
            // same string is a key in InnerLayoutIdLookup, so getLayoutId and this test depend on
            // one format. Changing it in one place alone would make the two disagree.
            if ("layout/activity_adjust_installment_0".equals(tag)) {
              return new InstallmentSliderBinding(component, view);
            }
            // The message names the layout that was expected. Throwing here makes a tag mismatch
            // fail when binding starts, rather than returning a binding built over the view tree
            // of a different layout.
            throw new IllegalArgumentException(g_2.f("The tag for activity_adjust_installment is invalid. Received: ", tag));
          }
          // Code 2 binds activity_counter_record_edit with MellaFenEditBindingImpl. Its
          // constructor is called exactly like the others, with the component and the root view.
          case  2: {
            if ("layout/activity_counter_record_edit_0".equals(tag)) {
              return new MellaFenEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_counter_record_edit is invalid. Received: ", tag));
          }
          // activity_data_loading gives code 3 and a ProgressDialogBinding. Every case constructs
          // a new instance on each call, so binding the same view twice yields two separate
          // binding objects.
          case  3: {
            if ("layout/activity_data_loading_0".equals(tag)) {
              return new ProgressDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_data_loading is invalid. Received: ", tag));
          }
          case  4: {
            if ("layout/activity_downtime_0".equals(tag)) {
              return new DowntimeBannerBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_downtime is invalid. Received: ", tag));
          }
          // Code 5 accepts only the string layout/activity_entry_main_0 as the tag of an
          // activity_entry_main root. A view of this layout carrying any other string, even one
          // that differs only in the suffix, is rejected with IllegalArgumentException.
          case  5: {
            if ("layout/activity_entry_main_0".equals(tag)) {
              return new EntryMainBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_entry_main is invalid. Received: ", tag));
          }
          // Code 6 binds activity_faq with OverviewBinding. The case label must stay equal to the
          // value stored for that layout in layoutCodes. If the two drift apart, a view is tested
          // against another layout's tag string and throws.
          case  6: {
            if ("layout/activity_faq_0".equals(tag)) {
              return new OverviewBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_faq is invalid. Received: ", tag));
          }
          case  7: {
            if ("layout/activity_generic_lock_screen_0".equals(tag)) {
              return new LockScreenBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_generic_lock_screen is invalid. Received: ", tag));
          }
          case  8: {
            if ("layout/activity_licenses_0".equals(tag)) {
              return new WebViewToolbarBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_licenses is invalid. Received: ", tag));
          }
          case  9: {
            if ("layout/activity_login_progress_0".equals(tag)) {
              return new LoginProgressBinding3(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_login_progress is invalid. Received: ", tag));
          }
          case  10: {
            if ("layout/activity_permission_obtain_approval_0".equals(tag)) {
              return new ConsentInfoBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_permission_obtain_approval is invalid. Received: ", tag));
          }
          case  11: {
            if ("layout/activity_steps_0".equals(tag)) {
              return new ContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_steps is invalid. Received: ", tag));
          }
          case  12: {
            if ("layout/activity_transparent_dialog_0".equals(tag)) {
              return new DialogContainerBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_transparent_dialog is invalid. Received: ", tag));
          }
          case  13: {
            if ("layout/activity_welcome_screen_0".equals(tag)) {
              return new WelcomeScreenBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for activity_welcome_screen is invalid. Received: ", tag));
          }
          // Trace for attention_info_box: layoutCodes gives 14, the block is (14 - 1) / 50 = 0,
          // and this case is reached. When the tag matches, the result is a new
          // AttentionInfoBoxBinding.
          case  14: {
            if ("layout/attention_info_box_0".equals(tag)) {
              return new AttentionInfoBoxBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for attention_info_box is invalid. Received: ", tag));
          }
          // attention_info_box and common_tile are bound with two different classes,
          // AttentionInfoBoxBinding and AttentionInfoBinding2. Each tag string selects only its
          // own case, so the two cannot be mixed up at run time.
          case  15: {
            if ("layout/common_tile_0".equals(tag)) {
              return new AttentionInfoBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for common_tile is invalid. Received: ", tag));
          }
          case  16: {
            if ("layout/cost_circle_legend_item_0".equals(tag)) {
              return new LegendSecondBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for cost_circle_legend_item is invalid. Received: ", tag));
          }
          case  17: {
            if ("layout/cost_tile_0".equals(tag)) {
              return new CostCardBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for cost_tile is invalid. Received: ", tag));
          }
          case  18: {
            if ("layout/counter_record_tile_0".equals(tag)) {
              return new CounterCardBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for counter_record_tile is invalid. Received: ", tag));
          }
          case  19: {
            if ("layout/customer_satisfaction_scale_0".equals(tag)) {
              return new SatisfactionOptionsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for customer_satisfaction_scale is invalid. Received: ", tag));
          }
          case  20: {
            if ("layout/description_view_0".equals(tag)) {
              return new DescriptionViewBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for description_view is invalid. Received: ", tag));
          }
          // Trace for dialog_cost_circle_details_overlay: the stored code is 21, the block is (21
          // - 1) / 50 = 0, and the binding is a CostCircleBinding2.
          case  21: {
            if ("layout/dialog_cost_circle_details_overlay_0".equals(tag)) {
              return new CostCircleBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_cost_circle_details_overlay is invalid. Received: ", tag));
          }
          // Code 22 uses DialogBinding2, while code 33, dialog_single_button_info, uses
          // DialogBinding. Swapping the two constructor calls would still compile, but each layout
          // would then be bound with the other one's class.
          case  22: {
            if ("layout/dialog_double_button_info_0".equals(tag)) {
              return new DialogBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_double_button_info is invalid. Received: ", tag));
          }
          case  23: {
            if ("layout/dialog_enbw_portal_mek_0".equals(tag)) {
              return new ConfirmButtonBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_enbw_portal_mek is invalid. Received: ", tag));
          }
          case  24: {
            if ("layout/dialog_forecast_certainty_0".equals(tag)) {
              return new CertaintyDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_forecast_certainty is invalid. Received: ", tag));
          }
          case  25: {
            if ("layout/dialog_gas_info_i_overlay_0".equals(tag)) {
              return new ResultDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_gas_info_i_overlay is invalid. Received: ", tag));
          }
          case  26: {
            if ("layout/dialog_malo_id_details_0".equals(tag)) {
              return new ConfirmButtonBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_malo_id_details is invalid. Received: ", tag));
          }
          case  27: {
            if ("layout/dialog_mek_explanation_zuhause_plus_0".equals(tag)) {
              return new ExplanationBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_mek_explanation_zuhause_plus is invalid. Received: ", tag));
          }
          case  28: {
            if ("layout/dialog_mek_registration_error_0".equals(tag)) {
              return new RetryDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_mek_registration_error is invalid. Received: ", tag));
          }
          case  29: {
            if ("layout/dialog_meter_not_recognized_0".equals(tag)) {
              return new StepperDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_meter_not_recognized is invalid. Received: ", tag));
          }
          case  30: {
            if ("layout/dialog_meter_readings_outdated_0".equals(tag)) {
              return new OutdatedBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_meter_readings_outdated is invalid. Received: ", tag));
          }
          case  31: {
            if ("layout/dialog_nps_survey_0".equals(tag)) {
              return new SurveyBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_nps_survey is invalid. Received: ", tag));
          }
          case  32: {
            if ("layout/dialog_sections_overlay_0".equals(tag)) {
              return new InfoDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_sections_overlay is invalid. Received: ", tag));
          }
          // The counterpart of case 22: the single-button dialog layout gets DialogBinding, with
          // no suffix.
          case  33: {
            if ("layout/dialog_single_button_info_0".equals(tag)) {
              return new DialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_single_button_info is invalid. Received: ", tag));
          }
          case  34: {
            if ("layout/dialog_teaser_0".equals(tag)) {
              return new MessageDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_teaser is invalid. Received: ", tag));
          }
          case  35: {
            if ("layout/dialog_view_check_meterreading_0".equals(tag)) {
              return new AlertDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_view_check_meterreading is invalid. Received: ", tag));
          }
          case  36: {
            if ("layout/dialog_view_support_contact_info_0".equals(tag)) {
              return new ActionLinkBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for dialog_view_support_contact_info is invalid. Received: ", tag));
          }
          case  37: {
            if ("layout/digital_display_0".equals(tag)) {
              return new DigitsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for digital_display is invalid. Received: ", tag));
          }
          case  38: {
            if ("layout/element_add_meterreading_buttons_0".equals(tag)) {
              return new SubmitMeterReadingBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for element_add_meterreading_buttons is invalid. Received: ", tag));
          }
          // Codes 39 and 40 belong to two legend layouts whose names share a prefix. equals
          // compares whole strings, so the tag layout/element_infioi_legend_only_header_number_0
          // never satisfies this case's shorter literal, and each layout reaches only its own
          // binding class.
          case  39: {
            if ("layout/element_infioi_legend_0".equals(tag)) {
              return new LegendItemBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for element_infioi_legend is invalid. Received: ", tag));
          }
          case  40: {
            if ("layout/element_infioi_legend_only_header_number_0".equals(tag)) {
              return new LegendItemBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for element_infioi_legend_only_header_number is invalid. Received: ", tag));
          }
          // Trace for forecast_tile: code 41, block (41 - 1) / 50 = 0, and the binding class is
          // BririRoBinding.
          case  41: {
            if ("layout/forecast_tile_0".equals(tag)) {
              return new BririRoBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for forecast_tile is invalid. Received: ", tag));
          }
          case  42: {
            if ("layout/fragment_all_notifications_0".equals(tag)) {
              return new NotificationsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_all_notifications is invalid. Received: ", tag));
          }
          case  43: {
            if ("layout/fragment_announcement_0".equals(tag)) {
              return new AnnouncementBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_announcement is invalid. Received: ", tag));
          }
          case  44: {
            if ("layout/fragment_contract_added_0".equals(tag)) {
              return new ContractAddedBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_contract_added is invalid. Received: ", tag));
          }
          case  45: {
            if ("layout/fragment_contract_picker_0".equals(tag)) {
              return new GalviTraBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_contract_picker is invalid. Received: ", tag));
          }
          case  46: {
            if ("layout/fragment_contract_unsupported_0".equals(tag)) {
              return new RalneRenBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_contract_unsupported is invalid. Received: ", tag));
          }
          // fragment_cost_consumption, stored as 47, is bound with MeterReadingsBinding, and the
          // tag test is the only check done before construction.
          case  47: {
            if ("layout/fragment_cost_consumption_0".equals(tag)) {
              return new MeterReadingsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_cost_consumption is invalid. Received: ", tag));
          }
          case  48: {
            if ("layout/fragment_counter_decimals_0".equals(tag)) {
              return new MeterEditContentBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_counter_decimals is invalid. Received: ", tag));
          }
          case  49: {
            if ("layout/fragment_counter_records_0".equals(tag)) {
              return new CounterRecordsFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_counter_records is invalid. Received: ", tag));
          }
          // This is the last case of block 0. Code 50 lands here because (50 - 1) / 50 = 0.
          case  50: {
            if ("layout/fragment_counter_type_chooser_0".equals(tag)) {
              return new MeterTypeOptionsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_counter_type_chooser is invalid. Received: ", tag));
          }
        }
        // The switch has a case for every code from 1 to 50, so no code stored by the static block
        // reaches this return. It still ends block 0, so the later block tests are skipped for any
        // code below 51.
        return null;
      }
      // Block 1 covers codes 51 to 100. For example, R.layout.fragment_entry_login is stored as
      // 68, which gives (68 - 1) / 50 = 1 and reaches the switch below.
      if (layoutGroup == 1) {
        switch(localizedLayoutId) {
          // This is the first code of block 1: (51 - 1) / 50 = 1. fragment_demo_dashboard is bound
          // with CostConsumptionBinding.
          case  51: {
            if ("layout/fragment_demo_dashboard_0".equals(tag)) {
              return new CostConsumptionBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_demo_dashboard is invalid. Received: ", tag));
          }
          case  52: {
            if ("layout/fragment_demo_loading_0".equals(tag)) {
              return new DemoLoadingBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_demo_loading is invalid. Received: ", tag));
          }
          // Code 53, fragment_demo_start_scan, is bound with SyteRiaBinding, following the same
          // match-or-throw pattern as every other case.
          case  53: {
            if ("layout/fragment_demo_start_scan_0".equals(tag)) {
              return new SyteRiaBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_demo_start_scan is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/fragment_dependency_overview_0".equals(tag)) {
              return new DependencyOverviewBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_dependency_overview is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/fragment_dnb_customer_id_0".equals(tag)) {
              return new ApplyFormBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_dnb_customer_id is invalid. Received: ", tag));
          }
          case  56: {
            if ("layout/fragment_dnb_meter_number_0".equals(tag)) {
              return new MeterNumberBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_dnb_meter_number is invalid. Received: ", tag));
          }
          case  57: {
            if ("layout/fragment_dnb_provider_0".equals(tag)) {
              return new ProviderListBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_dnb_provider is invalid. Received: ", tag));
          }
          // Code 58 builds HelpTileBindingImpl. Classes ending in Impl are constructed here in the
          // same way as the rest, taking the component and the root view.
          case  58: {
            if ("layout/fragment_dsc_help_0".equals(tag)) {
              return new HelpTileBindingImpl(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_dsc_help is invalid. Received: ", tag));
          }
          case  59: {
            if ("layout/fragment_entry_account_activation_0".equals(tag)) {
              return new AccountActivationBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_account_activation is invalid. Received: ", tag));
          }
          case  60: {
            if ("layout/fragment_entry_connect_contract_steps_0".equals(tag)) {
              return new ConnectContractStepsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_connect_contract_steps is invalid. Received: ", tag));
          }
          // Codes 61 and 62 belong to two neighbouring contract screens and take two different
          // classes, PririRixBinding and TeldeLioBinding. Each is selected only by its own exact
          // tag.
          case  61: {
            if ("layout/fragment_entry_connect_contract_success_0".equals(tag)) {
              return new PririRixBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_connect_contract_success is invalid. Received: ", tag));
          }
          case  62: {
            if ("layout/fragment_entry_connect_contract_verification_0".equals(tag)) {
              return new TeldeLioBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_connect_contract_verification is invalid. Received: ", tag));
          }
          case  63: {
            if ("layout/fragment_entry_email_sending_blocked_0".equals(tag)) {
              return new SelmeFenBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_email_sending_blocked is invalid. Received: ", tag));
          }
          case  64: {
            if ("layout/fragment_entry_enbw_portal_switch_0".equals(tag)) {
              return new EnbwPortalSwitchBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_enbw_portal_switch is invalid. Received: ", tag));
          }
          // Trace for fragment_entry_home: code 65, block (65 - 1) / 50 = 1, this case, and then
          // EntryHomeBinding when the tag is layout/fragment_entry_home_0.
          case  65: {
            if ("layout/fragment_entry_home_0".equals(tag)) {
              return new EntryHomeBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_home is invalid. Received: ", tag));
          }
          case  66: {
            if ("layout/fragment_entry_initial_login_method_0".equals(tag)) {
              return new InitialLoginMethodFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_initial_login_method is invalid. Received: ", tag));
          }
          case  67: {
            if ("layout/fragment_entry_loading_progress_0".equals(tag)) {
              return new LoadingProgressBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_loading_progress is invalid. Received: ", tag));
          }
          // Code 68 is the worked example used above for block 1. A root view tagged with another
          // layout's string throws here even though the layout id itself was valid.
          case  68: {
            if ("layout/fragment_entry_login_0".equals(tag)) {
              return new LoginFragmentBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_login is invalid. Received: ", tag));
          }
          case  69: {
            if ("layout/fragment_entry_login_succeeded_0".equals(tag)) {
              return new LoginSucceededBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_login_succeeded is invalid. Received: ", tag));
          }
          case  70: {
            if ("layout/fragment_entry_lost_credentials_0".equals(tag)) {
              return new LostCredentialsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_lost_credentials is invalid. Received: ", tag));
          }
          case  71: {
            if ("layout/fragment_entry_main_login_method_0".equals(tag)) {
              return new MainLoginMethodBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_main_login_method is invalid. Received: ", tag));
          }
          case  72: {
            if ("layout/fragment_entry_mek_account_setup_0".equals(tag)) {
              return new GalraRelBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_mek_account_setup is invalid. Received: ", tag));
          }
          case  73: {
            if ("layout/fragment_entry_mek_migrate_0".equals(tag)) {
              return new MekMigrateBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_mek_migrate is invalid. Received: ", tag));
          }
          // Codes 74 and 75 share the name prefix fragment_entry_registration_secret_ and are
          // bound with LorveNoCheckFragmentBinding and LorveNoRequestBinding. The full tag string
          // decides between them.
          case  74: {
            if ("layout/fragment_entry_registration_secret_check_0".equals(tag)) {
              return new LorveNoCheckFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_registration_secret_check is invalid. Received: ", tag));
          }
          case  75: {
            if ("layout/fragment_entry_registration_secret_request_0".equals(tag)) {
              return new LorveNoRequestBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_registration_secret_request is invalid. Received: ", tag));
          }
          case  76: {
            if ("layout/fragment_entry_registration_verification_request_0".equals(tag)) {
              return new RegistrationVerificationRequestBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_registration_verification_request is invalid. Received: ", tag));
          }
          case  77: {
            if ("layout/fragment_entry_unsupported_device_0".equals(tag)) {
              return new UnsupportedDeviceBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_unsupported_device is invalid. Received: ", tag));
          }
          case  78: {
            if ("layout/fragment_entry_welcome_0".equals(tag)) {
              return new WelcomeBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_entry_welcome is invalid. Received: ", tag));
          }
          // Code 79 uses RecyclerViewBinding, while code 83 uses RecyclerViewBinding2. The two
          // classes are separate, so each layout's tag must reach its own case.
          case  79: {
            if ("layout/fragment_faq_contact_categories_0".equals(tag)) {
              return new RecyclerViewBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_faq_contact_categories is invalid. Received: ", tag));
          }
          case  80: {
            if ("layout/fragment_faq_contact_form_0".equals(tag)) {
              return new EmailFormBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_faq_contact_form is invalid. Received: ", tag));
          }
          case  81: {
            if ("layout/fragment_faq_contact_info_0".equals(tag)) {
              return new SupportInfoBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_faq_contact_info is invalid. Received: ", tag));
          }
          case  82: {
            if ("layout/fragment_faq_content_0".equals(tag)) {
              return new FaqFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_faq_content is invalid. Received: ", tag));
          }
          // The second list layout of this block, bound with RecyclerViewBinding2.
          case  83: {
            if ("layout/fragment_faq_list_0".equals(tag)) {
              return new RecyclerViewBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_faq_list is invalid. Received: ", tag));
          }
          case  84: {
            if ("layout/fragment_faq_send_success_0".equals(tag)) {
              return new FaqSendSuccessBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_faq_send_success is invalid. Received: ", tag));
          }
          // Codes 85 to 88 form a run of four related layouts. The first takes RalneTecBinding,
          // and the next three take the WelvaVio Result, Steps and Success bindings, in that
          // order.
          case  85: {
            if ("layout/fragment_gas_bonus_info_0".equals(tag)) {
              return new RalneTecBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_gas_bonus_info is invalid. Received: ", tag));
          }
          case  86: {
            if ("layout/fragment_gas_bonus_result_0".equals(tag)) {
              return new WelvaVioResultBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_gas_bonus_result is invalid. Received: ", tag));
          }
          case  87: {
            if ("layout/fragment_gas_bonus_steps_0".equals(tag)) {
              return new WelvaVioStepsBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_gas_bonus_steps is invalid. Received: ", tag));
          }
          case  88: {
            if ("layout/fragment_gas_bonus_success_0".equals(tag)) {
              return new WelvaVioSuccessBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_gas_bonus_success is invalid. Received: ", tag));
          }
          case  89: {
            if ("layout/fragment_household_size_0".equals(tag)) {
              return new HouseholdSizeBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_household_size is invalid. Received: ", tag));
          }
          case  90: {
            if ("layout/fragment_installment_change_paused_0".equals(tag)) {
              return new InstallmentChangePausedBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_installment_change_paused is invalid. Received: ", tag));
          }
          case  91: {
            if ("layout/fragment_installment_overview_0".equals(tag)) {
              return new BrineNiaBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_installment_overview is invalid. Received: ", tag));
          }
          case  92: {
            if ("layout/fragment_invoice_overview_0".equals(tag)) {
              return new VallaVioFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_invoice_overview is invalid. Received: ", tag));
          }
          case  93: {
            if ("layout/fragment_license_0".equals(tag)) {
              return new LicenseBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_license is invalid. Received: ", tag));
          }
          case  94: {
            if ("layout/fragment_magazine_detail_0".equals(tag)) {
              return new MagazineDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_magazine_detail is invalid. Received: ", tag));
          }
          case  95: {
            if ("layout/fragment_magazine_list_0".equals(tag)) {
              return new MagazineListBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_magazine_list is invalid. Received: ", tag));
          }
          // fragment_malo_id_input (96) and fragment_malo_id_input_clearing_case (97) differ only
          // by a suffix. The whole-string comparison keeps the GarreNiaBinding2 and
          // GarreNiaClearingCaseBinding cases apart.
          case  96: {
            if ("layout/fragment_malo_id_input_0".equals(tag)) {
              return new GarreNiaBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_malo_id_input is invalid. Received: ", tag));
          }
          case  97: {
            if ("layout/fragment_malo_id_input_clearing_case_0".equals(tag)) {
              return new GarreNiaClearingCaseBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_malo_id_input_clearing_case is invalid. Received: ", tag));
          }
          case  98: {
            if ("layout/fragment_meter_reading_counters_0".equals(tag)) {
              return new MeterReadingCountersBinding2(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_meter_reading_counters is invalid. Received: ", tag));
          }
          case  99: {
            if ("layout/fragment_meter_reading_date_0".equals(tag)) {
              return new DateResultDialogBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_meter_reading_date is invalid. Received: ", tag));
          }
          // Last case of block 1: code 100 gives (100 - 1) / 50 = 1, so it is served here and not
          // by bindMeterReadingLayouts.
          case  100: {
            if ("layout/fragment_meter_reading_forced_save_warning_0".equals(tag)) {
              return new WarningMessageBinding(component, view);
            }
            throw new IllegalArgumentException(g_2.f("The tag for fragment_meter_reading_forced_save_warning is invalid. Received: ", tag));
          }
        }
        // Cases 51 to 100 are all present, so no stored code in this block reaches this return. It
        // keeps codes of block 1 from falling into the later block tests.
        return null;
      }
      // Codes 101 to 150 leave the inline code here. The tag already read and null-checked above
      // is passed along, so the helper does not read the view's tag again.
      if (layoutGroup == 2) {
        return bindMeterReadingLayouts(component, view, localizedLayoutId, tag);
      }
      // Codes 151 to 188 go to bindItemAndToolbarLayouts. No branch for block 4 follows, so any
      // code of 201 or more would reach the final return.
      if (layoutGroup == 3) {
        return bindItemAndToolbarLayouts(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layout id absent from layoutCodes, and for any code whose block has no branch
    // above. Null tells the caller that this mapper has no binding for the view.
    return null;
  }

  /**
   * Handles block 3, codes 151 to 188. The method is public and static and receives the tag as a
   * parameter, so it does no null check of its own. A null tag matches no literal and throws
   * IllegalArgumentException, whereas getDataBinder would throw RuntimeException. A code outside
   * 151 to 188 returns null without looking at the tag.
   */
  public static ViewDataBinding bindItemAndToolbarLayouts(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Case labels must equal the values that layoutCodes stores. getDataBinder calls this method
    // only when (code - 1) / 50 is 3.
    switch (localizedLayoutId) {
      // This is the first code of block 3: item_invoice_explanation_card is stored as 151, and
      // (151 - 1) / 50 = 3. The binding is LinkableTextBinding2.
      case  151: {
        if ("layout/item_invoice_explanation_card_0".equals(tag)) {
          return new LinkableTextBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_invoice_explanation_card is invalid. Received: ", tag));
      }
      case  152: {
        if ("layout/item_invoice_list_card_0".equals(tag)) {
          return new ItemListBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_invoice_list_card is invalid. Received: ", tag));
      }
      case  153: {
        if ("layout/item_invoice_row_0".equals(tag)) {
          return new InvoiceRowBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_invoice_row is invalid. Received: ", tag));
      }
      case  154: {
        if ("layout/item_library_row_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_library_row is invalid. Received: ", tag));
      }
      case  155: {
        if ("layout/item_link_row_0".equals(tag)) {
          return new LinkTextBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_link_row is invalid. Received: ", tag));
      }
      case  156: {
        if ("layout/item_magazine_row_0".equals(tag)) {
          return new MagazineItemBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_magazine_row is invalid. Received: ", tag));
      }
      // item_notification_group_card, code 157, is bound with SectionListBinding.
      case  157: {
        if ("layout/item_notification_group_card_0".equals(tag)) {
          return new SectionListBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_notification_group_card is invalid. Received: ", tag));
      }
      case  158: {
        if ("layout/item_notification_row_0".equals(tag)) {
          return new LinkableInfoBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_notification_row is invalid. Received: ", tag));
      }
      // The onboarding pages 1 to 5 map to TileBinding, TileBinding2, TileBinding3,
      // TileBindingImpl and TileFiveBinding, in that order. Each page's tag reaches only its own
      // class.
      case  159: {
        if ("layout/item_onboarding_page_1_0".equals(tag)) {
          return new TileBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_onboarding_page_1 is invalid. Received: ", tag));
      }
      case  160: {
        if ("layout/item_onboarding_page_2_0".equals(tag)) {
          return new TileBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_onboarding_page_2 is invalid. Received: ", tag));
      }
      case  161: {
        if ("layout/item_onboarding_page_3_0".equals(tag)) {
          return new TileBinding3(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_onboarding_page_3 is invalid. Received: ", tag));
      }
      // Page 4 takes TileBindingImpl, not a numbered TileBinding class, so the suffix on the class
      // does not track the page number.
      case  162: {
        if ("layout/item_onboarding_page_4_0".equals(tag)) {
          return new TileBindingImpl(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_onboarding_page_4 is invalid. Received: ", tag));
      }
      case  163: {
        if ("layout/item_onboarding_page_5_0".equals(tag)) {
          return new TileFiveBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_onboarding_page_5 is invalid. Received: ", tag));
      }
      case  164: {
        if ("layout/item_previous_provider_0".equals(tag)) {
          return new BoldableTextBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_previous_provider is invalid. Received: ", tag));
      }
      // Codes 165 to 168 cover the state card layouts and their chip. They map to
      // ResultCardBinding, ItemCardBinding, DescriptionCardBinding and StatusCardBinding2.
      case  165: {
        if ("layout/item_state_card_0".equals(tag)) {
          return new ResultCardBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_state_card is invalid. Received: ", tag));
      }
      case  166: {
        if ("layout/item_state_card_large_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_state_card_large is invalid. Received: ", tag));
      }
      case  167: {
        if ("layout/item_state_card_medium_0".equals(tag)) {
          return new DescriptionCardBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_state_card_medium is invalid. Received: ", tag));
      }
      case  168: {
        if ("layout/item_state_chip_0".equals(tag)) {
          return new StatusCardBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_state_chip is invalid. Received: ", tag));
      }
      case  169: {
        if ("layout/layout_tracking_settings_0".equals(tag)) {
          return new SettingsTrackingBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for layout_tracking_settings is invalid. Received: ", tag));
      }
      case  170: {
        if ("layout/list_info_box_0".equals(tag)) {
          return new ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for list_info_box is invalid. Received: ", tag));
      }
      // Code 171 binds loading_circle_view with SummaryCircleBinding, and code 172 binds
      // login_progress_view with LoadingCircleBinding. The pairing is set only in these two cases.
      case  171: {
        if ("layout/loading_circle_view_0".equals(tag)) {
          return new SummaryCircleBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for loading_circle_view is invalid. Received: ", tag));
      }
      case  172: {
        if ("layout/login_progress_view_0".equals(tag)) {
          return new LoadingCircleBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for login_progress_view is invalid. Received: ", tag));
      }
      case  173: {
        if ("layout/meter_edit_view_0".equals(tag)) {
          return new MeterDataBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for meter_edit_view is invalid. Received: ", tag));
      }
      case  174: {
        if ("layout/meter_reading_counter_record_0".equals(tag)) {
          return new ConsumptionBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for meter_reading_counter_record is invalid. Received: ", tag));
      }
      case  175: {
        if ("layout/meter_reading_header_row_0".equals(tag)) {
          return new AttentionRowBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for meter_reading_header_row is invalid. Received: ", tag));
      }
      case  176: {
        if ("layout/meter_reading_row_0".equals(tag)) {
          return new MeterReadingItemBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for meter_reading_row is invalid. Received: ", tag));
      }
      case  177: {
        if ("layout/meter_type_option_box_0".equals(tag)) {
          return new MeterTypeBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for meter_type_option_box is invalid. Received: ", tag));
      }
      case  178: {
        if ("layout/monthly_consumption_tile_0".equals(tag)) {
          return new MonthlyConsumptionBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for monthly_consumption_tile is invalid. Received: ", tag));
      }
      // nps_scale (179) and nps_scale_thumb (180) share a prefix. They are told apart by the whole
      // tag string and take NpsScaleBinding and NpsScaleBinding2.
      case  179: {
        if ("layout/nps_scale_0".equals(tag)) {
          return new NpsScaleBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for nps_scale is invalid. Received: ", tag));
      }
      case  180: {
        if ("layout/nps_scale_thumb_0".equals(tag)) {
          return new NpsScaleBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for nps_scale_thumb is invalid. Received: ", tag));
      }
      case  181: {
        if ("layout/settings_row_0".equals(tag)) {
          return new SettingsSwitchBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for settings_row is invalid. Received: ", tag));
      }
      case  182: {
        if ("layout/stepper_0".equals(tag)) {
          return new QuantityStepperBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for stepper is invalid. Received: ", tag));
      }
      case  183: {
        if ("layout/tile_forecast_error_customer_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for tile_forecast_error_customer is invalid. Received: ", tag));
      }
      case  184: {
        if ("layout/tile_forecast_error_friend_0".equals(tag)) {
          return new SubmitProblemBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for tile_forecast_error_friend is invalid. Received: ", tag));
      }
      // The three toolbar layouts, codes 185 to 187, map to ToolbarBinding, ToolbarBinding3 and
      // ToolbarTitleBinding.
      case  185: {
        if ("layout/toolbar_base_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for toolbar_base is invalid. Received: ", tag));
      }
      case  186: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarBinding3(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for toolbar_main is invalid. Received: ", tag));
      }
      case  187: {
        if ("layout/toolbar_transparent_0".equals(tag)) {
          return new ToolbarTitleBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for toolbar_transparent is invalid. Received: ", tag));
      }
      // This is the highest code stored: (188 - 1) / 50 = 3. welcome_monitor_table is bound with
      // DeliveryInstallmentBinding.
      case  188: {
        if ("layout/welcome_monitor_table_0".equals(tag)) {
          return new DeliveryInstallmentBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for welcome_monitor_table is invalid. Received: ", tag));
      }
    }
    // Reached by any code outside 151 to 188, including codes from other blocks if this public
    // method is called directly. It returns null without checking the tag.
    return null;
  }

  /**
   * Handles block 2, codes 101 to 150, with the same match-or-throw pattern as the other switches.
   * Like bindItemAndToolbarLayouts, it trusts the caller to have null-checked the tag. A null tag
   * therefore throws IllegalArgumentException from the first matching case, and a code outside the
   * range returns null.
   */
  public static ViewDataBinding bindMeterReadingLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // getDataBinder calls this method only when (code - 1) / 50 is 2. For example,
    // fragment_onboarding is stored as 107, which gives 106 / 50 = 2.
    switch (localizedLayoutId) {
      // This is the first code of block 2: (101 - 1) / 50 = 2. fragment_meter_reading_scan takes
      // MeterReadingScanBinding2.
      case  101: {
        if ("layout/fragment_meter_reading_scan_0".equals(tag)) {
          return new MeterReadingScanBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_meter_reading_scan is invalid. Received: ", tag));
      }
      case  102: {
        if ("layout/fragment_meter_reading_scanner_0".equals(tag)) {
          return new MeterReadingBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_meter_reading_scanner is invalid. Received: ", tag));
      }
      // Codes 102 to 104 share the prefix fragment_meter_reading_scanner. The whole-string
      // comparison routes them to MeterReadingBinding2, SimpleDialogBinding and
      // TwoButtonDialogBinding respectively.
      case  103: {
        if ("layout/fragment_meter_reading_scanner_permission_0".equals(tag)) {
          return new SimpleDialogBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_meter_reading_scanner_permission is invalid. Received: ", tag));
      }
      case  104: {
        if ("layout/fragment_meter_reading_scanner_teaser_0".equals(tag)) {
          return new TwoButtonDialogBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_meter_reading_scanner_teaser is invalid. Received: ", tag));
      }
      case  105: {
        if ("layout/fragment_meter_readings_0".equals(tag)) {
          return new MeterReadingListBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_meter_readings is invalid. Received: ", tag));
      }
      case  106: {
        if ("layout/fragment_migrate_info_0".equals(tag)) {
          return new MigrateInfoBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_migrate_info is invalid. Received: ", tag));
      }
      // Trace: fragment_onboarding gives code 107, block 2, this case, and then
      // OnboardingPagerBinding.
      case  107: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new OnboardingPagerBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_onboarding is invalid. Received: ", tag));
      }
      case  108: {
        if ("layout/fragment_personal_drawer_0".equals(tag)) {
          return new PersonalDrawerBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_personal_drawer is invalid. Received: ", tag));
      }
      case  109: {
        if ("layout/fragment_personal_menu_0".equals(tag)) {
          return new PersonalMenuBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_personal_menu is invalid. Received: ", tag));
      }
      case  110: {
        if ("layout/fragment_previous_provider_0".equals(tag)) {
          return new PreviousProviderBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_previous_provider is invalid. Received: ", tag));
      }
      // Codes 111 to 118 are the prognosis screens. Each info layout has its own class, separate
      // from its base screen's class, for example PrognosisCertaintyBinding and
      // PrognosisCertaintyInfoBinding.
      case  111: {
        if ("layout/fragment_prognosis_certainty_0".equals(tag)) {
          return new PrognosisCertaintyBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_prognosis_certainty is invalid. Received: ", tag));
      }
      case  112: {
        if ("layout/fragment_prognosis_certainty_info_0".equals(tag)) {
          return new PrognosisCertaintyInfoBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_prognosis_certainty_info is invalid. Received: ", tag));
      }
      case  113: {
        if ("layout/fragment_prognosis_consumption_0".equals(tag)) {
          return new PrognosisConsumptionBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_prognosis_consumption is invalid. Received: ", tag));
      }
      case  114: {
        if ("layout/fragment_prognosis_consumption_info_0".equals(tag)) {
          return new ConsumptionInfoBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_prognosis_consumption_info is invalid. Received: ", tag));
      }
      case  115: {
        if ("layout/fragment_prognosis_forecast_0".equals(tag)) {
          return new PrognosisForecastBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_prognosis_forecast is invalid. Received: ", tag));
      }
      case  116: {
        if ("layout/fragment_prognosis_forecast_info_0".equals(tag)) {
          return new PrognosisForecastInfoBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_prognosis_forecast_info is invalid. Received: ", tag));
      }
      case  117: {
        if ("layout/fragment_prognosis_steps_0".equals(tag)) {
          return new PrognosisStepsBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_prognosis_steps is invalid. Received: ", tag));
      }
      case  118: {
        if ("layout/fragment_prognosis_tips_0".equals(tag)) {
          return new PrognosisTipsBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_prognosis_tips is invalid. Received: ", tag));
      }
      case  119: {
        if ("layout/fragment_relocation_wizard_0".equals(tag)) {
          return new RelocationPagerBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_relocation_wizard is invalid. Received: ", tag));
      }
      case  120: {
        if ("layout/fragment_reminder_description_0".equals(tag)) {
          return new ReminderDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_reminder_description is invalid. Received: ", tag));
      }
      // fragment_reminder_set, code 121, is bound with RecurrenceDialogBinding.
      case  121: {
        if ("layout/fragment_reminder_set_0".equals(tag)) {
          return new RecurrenceDialogBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_reminder_set is invalid. Received: ", tag));
      }
      case  122: {
        if ("layout/fragment_sanity_check_info_0".equals(tag)) {
          return new MeterReadingFormBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_sanity_check_info is invalid. Received: ", tag));
      }
      case  123: {
        if ("layout/fragment_sanity_check_reasons_0".equals(tag)) {
          return new RadioGroupBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_sanity_check_reasons is invalid. Received: ", tag));
      }
      // Code 124 builds EntryContainerBindingImpl for fragment_settings_base, called with the same
      // two arguments as every other constructor.
      case  124: {
        if ("layout/fragment_settings_base_0".equals(tag)) {
          return new EntryContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_settings_base is invalid. Received: ", tag));
      }
      // Codes 125 to 127 cover three tracking layouts with three distinct classes. A tag must
      // match exactly, so the two consent layouts are not interchangeable.
      case  125: {
        if ("layout/fragment_tracking_consent_preview_0".equals(tag)) {
          return new DataPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_tracking_consent_preview is invalid. Received: ", tag));
      }
      case  126: {
        if ("layout/fragment_tracking_consent_settings_0".equals(tag)) {
          return new TrackingSettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_tracking_consent_settings is invalid. Received: ", tag));
      }
      case  127: {
        if ("layout/fragment_tracking_settings_0".equals(tag)) {
          return new TrackingSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_tracking_settings is invalid. Received: ", tag));
      }
      case  128: {
        if ("layout/fragment_welcome_monitor_0".equals(tag)) {
          return new DalmeZoBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for fragment_welcome_monitor is invalid. Received: ", tag));
      }
      case  129: {
        if ("layout/horizontal_number_slider_0".equals(tag)) {
          return new RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for horizontal_number_slider is invalid. Received: ", tag));
      }
      case  130: {
        if ("layout/info_footer_0".equals(tag)) {
          return new InfoFooterBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for info_footer is invalid. Received: ", tag));
      }
      case  131: {
        if ("layout/info_tile_0".equals(tag)) {
          return new InfoTileBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for info_tile is invalid. Received: ", tag));
      }
      case  132: {
        if ("layout/invoicing_tile_0".equals(tag)) {
          return new ContractTypeInfoBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for invoicing_tile is invalid. Received: ", tag));
      }
      // Codes 133 and 134, the first and second add-reading cards, take AssetItemBinding and
      // SingleLinearBinding.
      case  133: {
        if ("layout/item_add_first_meter_reading_card_0".equals(tag)) {
          return new AssetItemBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_add_first_meter_reading_card is invalid. Received: ", tag));
      }
      case  134: {
        if ("layout/item_add_second_meter_reading_card_0".equals(tag)) {
          return new SingleLinearBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_add_second_meter_reading_card is invalid. Received: ", tag));
      }
      case  135: {
        if ("layout/item_announcement_row_0".equals(tag)) {
          return new LinkableTextBinding3(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_announcement_row is invalid. Received: ", tag));
      }
      case  136: {
        if ("layout/item_bank_transfer_card_0".equals(tag)) {
          return new BankCardBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_bank_transfer_card is invalid. Received: ", tag));
      }
      case  137: {
        if ("layout/item_consumption_diagram_0".equals(tag)) {
          return new DiagramBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_consumption_diagram is invalid. Received: ", tag));
      }
      case  138: {
        if ("layout/item_contract_card_0".equals(tag)) {
          return new ElvaVikBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_contract_card is invalid. Received: ", tag));
      }
      case  139: {
        if ("layout/item_contract_picker_button_0".equals(tag)) {
          return new ContractTileBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_contract_picker_button is invalid. Received: ", tag));
      }
      // Code 140 builds TerminatedCardBindingImpl for item_contract_terminated_card.
      case  140: {
        if ("layout/item_contract_terminated_card_0".equals(tag)) {
          return new TerminatedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_contract_terminated_card is invalid. Received: ", tag));
      }
      // Code 141 binds item_counter_record_card with MellaFenBinding2. It is a different class
      // from the MellaFenEditBindingImpl used for code 2.
      case  141: {
        if ("layout/item_counter_record_card_0".equals(tag)) {
          return new MellaFenBinding2(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_counter_record_card is invalid. Received: ", tag));
      }
      case  142: {
        if ("layout/item_direct_debit_card_0".equals(tag)) {
          return new PaymentDataBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_direct_debit_card is invalid. Received: ", tag));
      }
      case  143: {
        if ("layout/item_drawer_row_0".equals(tag)) {
          return new StatusCardBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_drawer_row is invalid. Received: ", tag));
      }
      case  144: {
        if ("layout/item_energy_news_card_0".equals(tag)) {
          return new CardBorderBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_energy_news_card is invalid. Received: ", tag));
      }
      case  145: {
        if ("layout/item_forecast_diagram_0".equals(tag)) {
          return new ForecastDiagramBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_forecast_diagram is invalid. Received: ", tag));
      }
      case  146: {
        if ("layout/item_gas_bonus_card_0".equals(tag)) {
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_gas_bonus_card is invalid. Received: ", tag));
      }
      case  147: {
        if ("layout/item_installment_card_0".equals(tag)) {
          return new BillingPeriodInfoBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_installment_card is invalid. Received: ", tag));
      }
      case  148: {
        if ("layout/item_installment_list_card_0".equals(tag)) {
          return new ListWithButtonBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_installment_list_card is invalid. Received: ", tag));
      }
      case  149: {
        if ("layout/item_installment_row_0".equals(tag)) {
          return new StateCardBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_installment_row is invalid. Received: ", tag));
      }
      // Last case of block 2: (150 - 1) / 50 = 2. item_invoice_card takes InvoiceCardBinding.
      case  150: {
        if ("layout/item_invoice_card_0".equals(tag)) {
          return new InvoiceCardBinding(component, view);
        }
        throw new IllegalArgumentException(g_2.f("The tag for item_invoice_card is invalid. Received: ", tag));
      }
    }
    // Cases 101 to 150 are all present, so only a direct call with a code outside that range
    // returns null here.
    return null;
  }

  /**
   * Overload for a layout whose root consists of several views. An empty array returns null before
   * layoutCodes is read. For a code above zero, the first view must carry a tag or a
   * RuntimeException is thrown. No switch follows, so every path that does not throw returns null,
   * and none of the 188 layouts gets a binding from this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // views.length is read first, so a null array throws NullPointerException here rather than
    // returning null.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: an id missing from layoutCodes gives
    // 0 and skips the tag check entirely.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first element is read. The remaining views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for ids missing from layoutCodes and for tagged views of known layouts.
    return null;
  }

  /**
   * Gives the layout id for a root view tag of the form "layout/<name>_0", the way
   * DataBindingUtil.bind resolves a tagged view whose layout it does not know. An unknown or null
   * tag gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning early also means a null tag never triggers the static initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block and builds all 188 entries,
    // and later calls reuse the same map. For example, layout/toolbar_main_0 gives
    // R.layout.toolbar_main, while layout/toolbar_main_1 is not a key.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning layoutId directly for an absent key would
    // unbox null and throw NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Gives the name of a binding variable id from BR, or null for an id this module does not
   * declare.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get finds the key by binary search over the stored ids and returns null when it
    // is absent. The first call triggers the one-time build of InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose static block runs on the first use of sKeys. The names are therefore built
   * when convertBrIdToString is first called, not when DataBinderMapperImpl loads. Java class
   * initialization runs that block exactly once, even with concurrent first callers.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 17 equals the number of puts below, so filling the array causes no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Each key is an int constant of BR, and each value is that constant's name spelled exactly
      // as declared, so the array turns an id back into the spelling. If two constants shared a
      // value, the later put would replace the earlier name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.featureId, "featureId");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.subtitle, "subtitle");
      sKeys.put(BR.trackingSettings, "trackingSettings");
      sKeys.put(BR.checkedListener, "checkedListener");
      sKeys.put(BR.callbacks, "callbacks");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.hint, "hint");
      sKeys.put(BR.label, "label");
      sKeys.put(BR.summary, "summary");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.expanded, "expanded");
      sKeys.put(BR.enabled, "enabled");
      // visible is the 17th put. A new binding variable needs its own put here, or
      // convertBrIdToString returns null for its id.
      sKeys.put(BR.visible, "visible");
    }
  }

  /**
   * Holder for the reverse map from tag string to R.layout id, read only by getLayoutId. Like
   * InnerBrLookup, it is built on first access. Its 188 keys are the same strings the switches
   * compare against, so any tag that getDataBinder accepts also resolves here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 188 gives a HashMap table of 256 slots and a resize threshold of 256
     * × 0.75 = 192, so all 188 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(188);

    static {
      // Keys follow the pattern layout/<name>_0, and values are the matching R.layout ids. The
      // entries run in the same order as the codes in layoutCodes, so this first entry is the
      // layout whose code is 1.
      sKeys.put("layout/activity_adjust_installment_0", R.layout.activity_adjust_installment);
      sKeys.put("layout/activity_counter_record_edit_0", R.layout.activity_counter_record_edit);
      sKeys.put("layout/activity_data_loading_0", R.layout.activity_data_loading);
      sKeys.put("layout/activity_downtime_0", R.layout.activity_downtime);
      sKeys.put("layout/activity_entry_main_0", R.layout.activity_entry_main);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_generic_lock_screen_0", R.layout.activity_generic_lock_screen);
      sKeys.put("layout/activity_licenses_0", R.layout.activity_licenses);
      sKeys.put("layout/activity_login_progress_0", R.layout.activity_login_progress);
      sKeys.put("layout/activity_permission_obtain_approval_0", R.layout.activity_permission_obtain_approval);
      sKeys.put("layout/activity_steps_0", R.layout.activity_steps);
      sKeys.put("layout/activity_transparent_dialog_0", R.layout.activity_transparent_dialog);
      sKeys.put("layout/activity_welcome_screen_0", R.layout.activity_welcome_screen);
      sKeys.put("layout/attention_info_box_0", R.layout.attention_info_box);
      sKeys.put("layout/common_tile_0", R.layout.common_tile);
      sKeys.put("layout/cost_circle_legend_item_0", R.layout.cost_circle_legend_item);
      sKeys.put("layout/cost_tile_0", R.layout.cost_tile);
      sKeys.put("layout/counter_record_tile_0", R.layout.counter_record_tile);
      sKeys.put("layout/customer_satisfaction_scale_0", R.layout.customer_satisfaction_scale);
      sKeys.put("layout/description_view_0", R.layout.description_view);
      sKeys.put("layout/dialog_cost_circle_details_overlay_0", R.layout.dialog_cost_circle_details_overlay);
      sKeys.put("layout/dialog_double_button_info_0", R.layout.dialog_double_button_info);
      sKeys.put("layout/dialog_enbw_portal_mek_0", R.layout.dialog_enbw_portal_mek);
      sKeys.put("layout/dialog_forecast_certainty_0", R.layout.dialog_forecast_certainty);
      sKeys.put("layout/dialog_gas_info_i_overlay_0", R.layout.dialog_gas_info_i_overlay);
      sKeys.put("layout/dialog_malo_id_details_0", R.layout.dialog_malo_id_details);
      sKeys.put("layout/dialog_mek_explanation_zuhause_plus_0", R.layout.dialog_mek_explanation_zuhause_plus);
      sKeys.put("layout/dialog_mek_registration_error_0", R.layout.dialog_mek_registration_error);
      sKeys.put("layout/dialog_meter_not_recognized_0", R.layout.dialog_meter_not_recognized);
      sKeys.put("layout/dialog_meter_readings_outdated_0", R.layout.dialog_meter_readings_outdated);
      sKeys.put("layout/dialog_nps_survey_0", R.layout.dialog_nps_survey);
      sKeys.put("layout/dialog_sections_overlay_0", R.layout.dialog_sections_overlay);
      sKeys.put("layout/dialog_single_button_info_0", R.layout.dialog_single_button_info);
      sKeys.put("layout/dialog_teaser_0", R.layout.dialog_teaser);
      sKeys.put("layout/dialog_view_check_meterreading_0", R.layout.dialog_view_check_meterreading);
      sKeys.put("layout/dialog_view_support_contact_info_0", R.layout.dialog_view_support_contact_info);
      sKeys.put("layout/digital_display_0", R.layout.digital_display);
      sKeys.put("layout/element_add_meterreading_buttons_0", R.layout.element_add_meterreading_buttons);
      sKeys.put("layout/element_infioi_legend_0", R.layout.element_infioi_legend);
      sKeys.put("layout/element_infioi_legend_only_header_number_0", R.layout.element_infioi_legend_only_header_number);
      sKeys.put("layout/forecast_tile_0", R.layout.forecast_tile);
      sKeys.put("layout/fragment_all_notifications_0", R.layout.fragment_all_notifications);
      sKeys.put("layout/fragment_announcement_0", R.layout.fragment_announcement);
      sKeys.put("layout/fragment_contract_added_0", R.layout.fragment_contract_added);
      sKeys.put("layout/fragment_contract_picker_0", R.layout.fragment_contract_picker);
      sKeys.put("layout/fragment_contract_unsupported_0", R.layout.fragment_contract_unsupported);
      sKeys.put("layout/fragment_cost_consumption_0", R.layout.fragment_cost_consumption);
      sKeys.put("layout/fragment_counter_decimals_0", R.layout.fragment_counter_decimals);
      sKeys.put("layout/fragment_counter_records_0", R.layout.fragment_counter_records);
      sKeys.put("layout/fragment_counter_type_chooser_0", R.layout.fragment_counter_type_chooser);
      // This entry and the one above sit on the boundary between block 0 and block 1: the first
      // layout has code 50 in layoutCodes and this one has code 51. The reverse map does not use
      // codes at all.
      sKeys.put("layout/fragment_demo_dashboard_0", R.layout.fragment_demo_dashboard);
      sKeys.put("layout/fragment_demo_loading_0", R.layout.fragment_demo_loading);
      sKeys.put("layout/fragment_demo_start_scan_0", R.layout.fragment_demo_start_scan);
      sKeys.put("layout/fragment_dependency_overview_0", R.layout.fragment_dependency_overview);
      sKeys.put("layout/fragment_dnb_customer_id_0", R.layout.fragment_dnb_customer_id);
      sKeys.put("layout/fragment_dnb_meter_number_0", R.layout.fragment_dnb_meter_number);
      sKeys.put("layout/fragment_dnb_provider_0", R.layout.fragment_dnb_provider);
      sKeys.put("layout/fragment_dsc_help_0", R.layout.fragment_dsc_help);
      sKeys.put("layout/fragment_entry_account_activation_0", R.layout.fragment_entry_account_activation);
      sKeys.put("layout/fragment_entry_connect_contract_steps_0", R.layout.fragment_entry_connect_contract_steps);
      sKeys.put("layout/fragment_entry_connect_contract_success_0", R.layout.fragment_entry_connect_contract_success);
      sKeys.put("layout/fragment_entry_connect_contract_verification_0", R.layout.fragment_entry_connect_contract_verification);
      sKeys.put("layout/fragment_entry_email_sending_blocked_0", R.layout.fragment_entry_email_sending_blocked);
      sKeys.put("layout/fragment_entry_enbw_portal_switch_0", R.layout.fragment_entry_enbw_portal_switch);
      sKeys.put("layout/fragment_entry_home_0", R.layout.fragment_entry_home);
      sKeys.put("layout/fragment_entry_initial_login_method_0", R.layout.fragment_entry_initial_login_method);
      sKeys.put("layout/fragment_entry_loading_progress_0", R.layout.fragment_entry_loading_progress);
      sKeys.put("layout/fragment_entry_login_0", R.layout.fragment_entry_login);
      sKeys.put("layout/fragment_entry_login_succeeded_0", R.layout.fragment_entry_login_succeeded);
      sKeys.put("layout/fragment_entry_lost_credentials_0", R.layout.fragment_entry_lost_credentials);
      sKeys.put("layout/fragment_entry_main_login_method_0", R.layout.fragment_entry_main_login_method);
      sKeys.put("layout/fragment_entry_mek_account_setup_0", R.layout.fragment_entry_mek_account_setup);
      sKeys.put("layout/fragment_entry_mek_migrate_0", R.layout.fragment_entry_mek_migrate);
      sKeys.put("layout/fragment_entry_registration_secret_check_0", R.layout.fragment_entry_registration_secret_check);
      sKeys.put("layout/fragment_entry_registration_secret_request_0", R.layout.fragment_entry_registration_secret_request);
      sKeys.put("layout/fragment_entry_registration_verification_request_0", R.layout.fragment_entry_registration_verification_request);
      sKeys.put("layout/fragment_entry_unsupported_device_0", R.layout.fragment_entry_unsupported_device);
      sKeys.put("layout/fragment_entry_welcome_0", R.layout.fragment_entry_welcome);
      sKeys.put("layout/fragment_faq_contact_categories_0", R.layout.fragment_faq_contact_categories);
      sKeys.put("layout/fragment_faq_contact_form_0", R.layout.fragment_faq_contact_form);
      sKeys.put("layout/fragment_faq_contact_info_0", R.layout.fragment_faq_contact_info);
      sKeys.put("layout/fragment_faq_content_0", R.layout.fragment_faq_content);
      sKeys.put("layout/fragment_faq_list_0", R.layout.fragment_faq_list);
      sKeys.put("layout/fragment_faq_send_success_0", R.layout.fragment_faq_send_success);
      sKeys.put("layout/fragment_gas_bonus_info_0", R.layout.fragment_gas_bonus_info);
      sKeys.put("layout/fragment_gas_bonus_result_0", R.layout.fragment_gas_bonus_result);
      sKeys.put("layout/fragment_gas_bonus_steps_0", R.layout.fragment_gas_bonus_steps);
      sKeys.put("layout/fragment_gas_bonus_success_0", R.layout.fragment_gas_bonus_success);
      sKeys.put("layout/fragment_household_size_0", R.layout.fragment_household_size);
      sKeys.put("layout/fragment_installment_change_paused_0", R.layout.fragment_installment_change_paused);
      sKeys.put("layout/fragment_installment_overview_0", R.layout.fragment_installment_overview);
      sKeys.put("layout/fragment_invoice_overview_0", R.layout.fragment_invoice_overview);
      sKeys.put("layout/fragment_license_0", R.layout.fragment_license);
      sKeys.put("layout/fragment_magazine_detail_0", R.layout.fragment_magazine_detail);
      sKeys.put("layout/fragment_magazine_list_0", R.layout.fragment_magazine_list);
      sKeys.put("layout/fragment_malo_id_input_0", R.layout.fragment_malo_id_input);
      sKeys.put("layout/fragment_malo_id_input_clearing_case_0", R.layout.fragment_malo_id_input_clearing_case);
      sKeys.put("layout/fragment_meter_reading_counters_0", R.layout.fragment_meter_reading_counters);
      sKeys.put("layout/fragment_meter_reading_date_0", R.layout.fragment_meter_reading_date);
      // This is the layout with code 100. The string here must be identical to the literal in case
      // 100, or getLayoutId and getDataBinder would disagree about this layout.
      sKeys.put("layout/fragment_meter_reading_forced_save_warning_0", R.layout.fragment_meter_reading_forced_save_warning);
      sKeys.put("layout/fragment_meter_reading_scan_0", R.layout.fragment_meter_reading_scan);
      sKeys.put("layout/fragment_meter_reading_scanner_0", R.layout.fragment_meter_reading_scanner);
      sKeys.put("layout/fragment_meter_reading_scanner_permission_0", R.layout.fragment_meter_reading_scanner_permission);
      sKeys.put("layout/fragment_meter_reading_scanner_teaser_0", R.layout.fragment_meter_reading_scanner_teaser);
      sKeys.put("layout/fragment_meter_readings_0", R.layout.fragment_meter_readings);
      sKeys.put("layout/fragment_migrate_info_0", R.layout.fragment_migrate_info);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_personal_drawer_0", R.layout.fragment_personal_drawer);
      sKeys.put("layout/fragment_personal_menu_0", R.layout.fragment_personal_menu);
      sKeys.put("layout/fragment_previous_provider_0", R.layout.fragment_previous_provider);
      sKeys.put("layout/fragment_prognosis_certainty_0", R.layout.fragment_prognosis_certainty);
      sKeys.put("layout/fragment_prognosis_certainty_info_0", R.layout.fragment_prognosis_certainty_info);
      sKeys.put("layout/fragment_prognosis_consumption_0", R.layout.fragment_prognosis_consumption);
      sKeys.put("layout/fragment_prognosis_consumption_info_0", R.layout.fragment_prognosis_consumption_info);
      sKeys.put("layout/fragment_prognosis_forecast_0", R.layout.fragment_prognosis_forecast);
      sKeys.put("layout/fragment_prognosis_forecast_info_0", R.layout.fragment_prognosis_forecast_info);
      sKeys.put("layout/fragment_prognosis_steps_0", R.layout.fragment_prognosis_steps);
      sKeys.put("layout/fragment_prognosis_tips_0", R.layout.fragment_prognosis_tips);
      sKeys.put("layout/fragment_relocation_wizard_0", R.layout.fragment_relocation_wizard);
      sKeys.put("layout/fragment_reminder_description_0", R.layout.fragment_reminder_description);
      sKeys.put("layout/fragment_reminder_set_0", R.layout.fragment_reminder_set);
      sKeys.put("layout/fragment_sanity_check_info_0", R.layout.fragment_sanity_check_info);
      sKeys.put("layout/fragment_sanity_check_reasons_0", R.layout.fragment_sanity_check_reasons);
      sKeys.put("layout/fragment_settings_base_0", R.layout.fragment_settings_base);
      sKeys.put("layout/fragment_tracking_consent_preview_0", R.layout.fragment_tracking_consent_preview);
      sKeys.put("layout/fragment_tracking_consent_settings_0", R.layout.fragment_tracking_consent_settings);
      sKeys.put("layout/fragment_tracking_settings_0", R.layout.fragment_tracking_settings);
      sKeys.put("layout/fragment_welcome_monitor_0", R.layout.fragment_welcome_monitor);
      sKeys.put("layout/horizontal_number_slider_0", R.layout.horizontal_number_slider);
      sKeys.put("layout/info_footer_0", R.layout.info_footer);
      sKeys.put("layout/info_tile_0", R.layout.info_tile);
      sKeys.put("layout/invoicing_tile_0", R.layout.invoicing_tile);
      sKeys.put("layout/item_add_first_meter_reading_card_0", R.layout.item_add_first_meter_reading_card);
      sKeys.put("layout/item_add_second_meter_reading_card_0", R.layout.item_add_second_meter_reading_card);
      sKeys.put("layout/item_announcement_row_0", R.layout.item_announcement_row);
      sKeys.put("layout/item_bank_transfer_card_0", R.layout.item_bank_transfer_card);
      sKeys.put("layout/item_consumption_diagram_0", R.layout.item_consumption_diagram);
      sKeys.put("layout/item_contract_card_0", R.layout.item_contract_card);
      sKeys.put("layout/item_contract_picker_button_0", R.layout.item_contract_picker_button);
      sKeys.put("layout/item_contract_terminated_card_0", R.layout.item_contract_terminated_card);
      sKeys.put("layout/item_counter_record_card_0", R.layout.item_counter_record_card);
      sKeys.put("layout/item_direct_debit_card_0", R.layout.item_direct_debit_card);
      sKeys.put("layout/item_drawer_row_0", R.layout.item_drawer_row);
      sKeys.put("layout/item_energy_news_card_0", R.layout.item_energy_news_card);
      sKeys.put("layout/item_forecast_diagram_0", R.layout.item_forecast_diagram);
      sKeys.put("layout/item_gas_bonus_card_0", R.layout.item_gas_bonus_card);
      sKeys.put("layout/item_installment_card_0", R.layout.item_installment_card);
      sKeys.put("layout/item_installment_list_card_0", R.layout.item_installment_list_card);
      sKeys.put("layout/item_installment_row_0", R.layout.item_installment_row);
      sKeys.put("layout/item_invoice_card_0", R.layout.item_invoice_card);
      sKeys.put("layout/item_invoice_explanation_card_0", R.layout.item_invoice_explanation_card);
      sKeys.put("layout/item_invoice_list_card_0", R.layout.item_invoice_list_card);
      sKeys.put("layout/item_invoice_row_0", R.layout.item_invoice_row);
      sKeys.put("layout/item_library_row_0", R.layout.item_library_row);
      sKeys.put("layout/item_link_row_0", R.layout.item_link_row);
      sKeys.put("layout/item_magazine_row_0", R.layout.item_magazine_row);
      sKeys.put("layout/item_notification_group_card_0", R.layout.item_notification_group_card);
      sKeys.put("layout/item_notification_row_0", R.layout.item_notification_row);
      sKeys.put("layout/item_onboarding_page_1_0", R.layout.item_onboarding_page_1);
      sKeys.put("layout/item_onboarding_page_2_0", R.layout.item_onboarding_page_2);
      sKeys.put("layout/item_onboarding_page_3_0", R.layout.item_onboarding_page_3);
      sKeys.put("layout/item_onboarding_page_4_0", R.layout.item_onboarding_page_4);
      sKeys.put("layout/item_onboarding_page_5_0", R.layout.item_onboarding_page_5);
      sKeys.put("layout/item_previous_provider_0", R.layout.item_previous_provider);
      sKeys.put("layout/item_state_card_0", R.layout.item_state_card);
      sKeys.put("layout/item_state_card_large_0", R.layout.item_state_card_large);
      sKeys.put("layout/item_state_card_medium_0", R.layout.item_state_card_medium);
      sKeys.put("layout/item_state_chip_0", R.layout.item_state_chip);
      sKeys.put("layout/layout_tracking_settings_0", R.layout.layout_tracking_settings);
      sKeys.put("layout/list_info_box_0", R.layout.list_info_box);
      sKeys.put("layout/loading_circle_view_0", R.layout.loading_circle_view);
      sKeys.put("layout/login_progress_view_0", R.layout.login_progress_view);
      sKeys.put("layout/meter_edit_view_0", R.layout.meter_edit_view);
      sKeys.put("layout/meter_reading_counter_record_0", R.layout.meter_reading_counter_record);
      sKeys.put("layout/meter_reading_header_row_0", R.layout.meter_reading_header_row);
      sKeys.put("layout/meter_reading_row_0", R.layout.meter_reading_row);
      sKeys.put("layout/meter_type_option_box_0", R.layout.meter_type_option_box);
      sKeys.put("layout/monthly_consumption_tile_0", R.layout.monthly_consumption_tile);
      sKeys.put("layout/nps_scale_0", R.layout.nps_scale);
      sKeys.put("layout/nps_scale_thumb_0", R.layout.nps_scale_thumb);
      sKeys.put("layout/settings_row_0", R.layout.settings_row);
      sKeys.put("layout/stepper_0", R.layout.stepper);
      sKeys.put("layout/tile_forecast_error_customer_0", R.layout.tile_forecast_error_customer);
      sKeys.put("layout/tile_forecast_error_friend_0", R.layout.tile_forecast_error_friend);
      sKeys.put("layout/toolbar_base_0", R.layout.toolbar_base);
      sKeys.put("layout/toolbar_main_0", R.layout.toolbar_main);
      sKeys.put("layout/toolbar_transparent_0", R.layout.toolbar_transparent);
      // This is the 188th and last put, matching the map's initial capacity and the highest code
      // in layoutCodes. A layout added to the switches also needs an entry here, or getLayoutId
      // returns 0 for its tag.
      sKeys.put("layout/welcome_monitor_table_0", R.layout.welcome_monitor_table);
    }
  }
}
