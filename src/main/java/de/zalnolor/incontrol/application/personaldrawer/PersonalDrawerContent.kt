/*
 * Ties each drawer screen to its PersonalMenuItem through the constructor, so whoever holds a
 * content value can read menuItem to mark the selected entry. Most screens carry the active
 * contract, which may be null. The installment and invoice screens also carry their fragment
 * arguments, and the magazine screen carries only arguments. RelocationScreen and AboutScreen hold
 * no data and are single instances.
 */
package de.zalnolor.incontrol.application.personaldrawer

import app.contract3.DatedContract
import app.magazinelist.MagazineListArguments
import brinenia.BrineNiaArguments
import personalmenu.PersonalMenuItem
import vallavio.VallaVioFragmentArguments

/**
 * The screen shown in the drawer's content area, one per menu item. PersonalDrawerViewModel sets
 * it from updateMenuState; PersonalDrawerFragment replaces its "screen" fragment on each change.
 */
sealed class PersonalDrawerContent(val menuItem: PersonalMenuItem) {
    /**
     * Data classes compare by their fields, so two screens with the same contract are equal
     * values.
     */
    data class DalmeZoScreen(val activeContract: DatedContract?) : PersonalDrawerContent(PersonalMenuItem.WELCOME_MONITOR)

    data class CostConsumptionScreen(val activeContract: DatedContract?) : PersonalDrawerContent(PersonalMenuItem.COST_CONSUMPTION)

    data class MeterReadingsScreen(val activeContract: DatedContract?) : PersonalDrawerContent(PersonalMenuItem.METER_READINGS)

    /**
     * Holds BrineNiaArguments besides the contract, so a change to either one yields a value that
     * is not equal to the previous one.
     */
    data class InstallmentScreen(
        val activeContract: DatedContract?,
        val arguments: BrineNiaArguments,
    ) : PersonalDrawerContent(PersonalMenuItem.INSTALLMENT)

    data class InvoiceScreen(
        val activeContract: DatedContract?,
        val arguments: VallaVioFragmentArguments,
    ) : PersonalDrawerContent(PersonalMenuItem.INVOICE)

    data class ReminderScreen(val activeContract: DatedContract?) : PersonalDrawerContent(PersonalMenuItem.REMINDER)

    data class ContractScreen(val activeContract: DatedContract?) : PersonalDrawerContent(PersonalMenuItem.CONTRACT)

    /**
     * An object, so every RelocationScreen is the same instance, and it has no contract.
     */
    object RelocationScreen : PersonalDrawerContent(PersonalMenuItem.RELOCATION)

    data class SettingsScreen(val activeContract: DatedContract?) : PersonalDrawerContent(PersonalMenuItem.SETTINGS)

    /**
     * Holds only its arguments and no contract.
     */
    data class MagazineScreen(val arguments: MagazineListArguments) : PersonalDrawerContent(PersonalMenuItem.MAGAZINE)

    object AboutScreen : PersonalDrawerContent(PersonalMenuItem.ABOUT)
}
