/*
 * Describes each place the personal menu can lead to, with each subtype naming its menu entry
 * through destination(). Most subtypes carry the active contract, which may be null when none is
 * selected. Installment and Invoice also carry their own screen arguments, and Magazine carries
 * only arguments. AboutScreen and RelocationScreen are singleton objects with no data. Because the
 * class is sealed, a `when` over its subtypes can be exhaustive without an else branch.
 */
package app.navigation2

import app.contract3.DatedContract
import app.magazinelist.MagazineListArguments
import brinenia.BrineNiaArguments
import vallavio.VallaVioFragmentArguments
import personalmenu.PersonalMenuItem

sealed class ContractDestination {
    /**
     * Returns a fixed menu item per subtype, so two instances of the same subtype always report
     * the same item, whatever contract or arguments they hold.
     */
    abstract fun destination() : PersonalMenuItem

    object AboutScreen : ContractDestination() {
        override fun destination() = PersonalMenuItem.ABOUT
    }

    /**
     * Data classes compare by their fields, so two Contract values with equal contracts are equal.
     */
    data class Contract(
        val activeContract: DatedContract?
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.CONTRACT
    }

    data class CostConsumption(
        val activeContract: DatedContract?
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.COST_CONSUMPTION
    }

    data class Installment(
        val activeContract: DatedContract?,
        val arguments: BrineNiaArguments,
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.INSTALLMENT
    }

    data class Invoice(
        val activeContract: DatedContract?,
        val arguments: VallaVioFragmentArguments,
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.INVOICE
    }

    data class Magazine(
        val arguments: MagazineListArguments,
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.MAGAZINE
    }

    data class MeterReadings(
        val activeContract: DatedContract?
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.METER_READINGS
    }

    data class Reminder(
        val activeContract: DatedContract?
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.REMINDER
    }

    object RelocationScreen : ContractDestination() {
        override fun destination() = PersonalMenuItem.RELOCATION
    }

    data class Settings(
        val activeContract: DatedContract?
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.SETTINGS
    }

    /**
     * Maps to WELCOME_MONITOR, not to a menu item named like the subtype.
     */
    data class DalmeZo(
        val activeContract: DatedContract?
    ) : ContractDestination() {
        override fun destination() = PersonalMenuItem.WELCOME_MONITOR
    }
}
