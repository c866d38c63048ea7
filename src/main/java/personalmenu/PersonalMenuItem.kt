/*
 * Lists every entry the personal menu can show, each with string and drawable resource ids.
 * PersonalMenuStateUpdater reads iconRes to choose the entry's model: a nonzero icon gives a card,
 * and 0 gives a plain text link. A locatorRes of 0 means the entry carries no locator string.
 * Since 0 is Android's null resource id, it works as "none" for both fields.
 */
package personalmenu

import de.zalnolor.zuhauseplus.R

/**
 * titleRes must be a real string resource for every entry, because both the card and the link
 * display it and position returns it.
 */
enum class PersonalMenuItem(val titleRes: Int, val iconRes: Int, val locatorRes: Int) {
    /**
     * locatorRes 0 marks an entry with no locator string; CONTRACT, SETTINGS, MAGAZINE, LOGOUT and
     * both data privacy entries do the same.
     */
    WELCOME_MONITOR(
        titleRes = R.string.menu_welcome_monitor,
        iconRes = R.drawable.icon_check_outline,
        locatorRes = 0
    ),
    COST_CONSUMPTION(
        titleRes = R.string.menu_cost_consumption,
        iconRes = R.drawable.icon_cost_consumption,
        locatorRes = R.string.locator_personal_menu_cost_consumption
    ),
    METER_READINGS(
        titleRes = R.string.menu_meter_readings,
        iconRes = R.drawable.icon_meter_readings,
        locatorRes = R.string.locator_personal_menu_meter_readings
    ),
    INSTALLMENT(
        titleRes = R.string.menu_installment,
        iconRes = R.drawable.icon_installment,
        locatorRes = R.string.locator_personal_menu_installment
    ),
    INVOICE(
        titleRes = R.string.menu_invoice,
        iconRes = R.drawable.icon_invoice,
        locatorRes = R.string.locator_personal_menu_invoice
    ),
    REMINDER(
        titleRes = R.string.menu_reminder,
        iconRes = R.drawable.icon_reminder,
        locatorRes = R.string.locator_personal_menu_reminder
    ),
    CONTRACT(
        titleRes = R.string.menu_contract,
        iconRes = R.drawable.icon_contract,
        locatorRes = 0
    ),
    RELOCATION(
        titleRes = R.string.menu_relocation,
        iconRes = R.drawable.icon_relocation,
        locatorRes = R.string.locator_personal_menu_relocation
    ),
    SETTINGS(
        titleRes = R.string.menu_settings,
        iconRes = R.drawable.icon_settings,
        locatorRes = 0
    ),
    MAGAZINE(
        titleRes = R.string.menu_magazine,
        iconRes = R.drawable.icon_magazine,
        locatorRes = 0
    ),
    HELP(
        titleRes = R.string.menu_help,
        iconRes = R.drawable.icon_help,
        locatorRes = R.string.locator_personal_menu_help
    ),
    ABOUT(
        titleRes = R.string.menu_about,
        iconRes = R.drawable.icon_about,
        locatorRes = R.string.locator_personal_menu_about
    ),
    LOGOUT(
        titleRes = R.string.menu_logout,
        iconRes = R.drawable.icon_logout,
        locatorRes = 0
    ),
    /**
     * iconRes 0 sends this entry, like DATA_PRIVACY_COMPANY, down the LinkModel branch of
     * PersonalMenuStateUpdater, so it shows as text only.
     */
    DATA_PRIVACY_APP(
        titleRes = R.string.menu_data_privacy_app,
        iconRes = 0,
        locatorRes = 0
    ),
    DATA_PRIVACY_COMPANY(
        titleRes = R.string.menu_data_privacy_company,
        iconRes = 0,
        locatorRes = 0
    );

    /**
     * What the drawer's title shows while the item is selected: its title (the drawer's view model
     * hands it on as menuIndex, which PersonalDrawerBinding2 sets as a string resource).
     */
    val position: Int
        get() = titleRes
}
