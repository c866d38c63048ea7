/*
 * Enumerates the four meter kinds the app offers. Each kind ties together its reading-source key,
 * its title and detail strings, its scanner appearance, its icon and its position in the option
 * list. Callers look a kind up by key or by option position, and a contract type maps to a
 * combined scanner appearance.
 */
package countertype

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.contract3.ContractType
import app.meter.MeterReadingSource
import com.pixolus.meterreading.MeterAppearance
import de.zalnolor.zuhauseplus.R
import java.util.Optional

/**
 * optionOrdinal runs from 0 to 3 in declaration order, matching ordinal here, but the lookups read
 * this field rather than ordinal.
 */
enum class CounterType(
    val key: Int,
    @StringRes val descriptionTitle: Int,
    @StringRes val descriptionDetails: Int,
    val pixolusMeterAppearance: MeterAppearance,
    @DrawableRes val iconResId: Int,
    val optionOrdinal: Int
) {
    ANALOG_BLACK(
        MeterReadingSource.ANALOG_BLACK.getKey(),
        R.string.counter_type_analog_title,
        R.string.counter_type_analog_black_details,
        MeterAppearance.MECHANICAL_BLACK,
        R.drawable.counter_type_analog_black,
        0
    ),
    DIGITAL_EDL(
        MeterReadingSource.DIGITAL_EDL.getKey(),
        R.string.counter_type_digital_edl_title,
        R.string.counter_type_digital_edl_details,
        MeterAppearance.LCD_EDL21,
        R.drawable.counter_type_digital_edl,
        1
    ),
    DIGITAL(
        MeterReadingSource.DIGITAL.getKey(),
        R.string.counter_type_digital_title,
        R.string.counter_type_digital_details,
        MeterAppearance.LCD,
        R.drawable.counter_type_digital,
        2
    ),
    /**
     * Shares its title string with ANALOG_BLACK and differs in details, appearance, icon and key.
     */
    ANALOG_WHITE(
        MeterReadingSource.ANALOG_WHITE.getKey(),
        R.string.counter_type_analog_title,
        R.string.counter_type_analog_white_details,
        MeterAppearance.MECHANICAL_WHITE,
        R.drawable.counter_type_analog_white,
        3
    );

    companion object {

        @StringRes
        @JvmField
        val AUTO_DETECTION_DESCRIPTION = R.string.counter_type_auto_detection_description

        /**
         * Throws NoSuchElementException when no constant carries the key, unlike
         * findByOptionOrdinal, which returns an empty Optional.
         */
        fun fromKey(key: Int): CounterType {
            return values().first { it.key == key }
        }

        /**
         * Linear scan over the constants: for example, 2 yields DIGITAL, while 4 or -1 yield
         * Optional.empty().
         */
        fun findByOptionOrdinal(optionOrdinal: Int): Optional<CounterType> {
            for (counterType in values()) {
                if (counterType.optionOrdinal == optionOrdinal) {
                    return Optional.of(counterType)
                }
            }
            return Optional.empty()
        }

        /**
         * ELECTRICITY, HEAT_ELECTRICITY and UNKNOWN contracts get MECHANICAL_BLACK_OR_LCD_EDL21,
         * and GAS contracts get AUTO_DE_GAS_HOME.
         */
        fun appearanceFor(contractType: ContractType): MeterAppearance {
            return when (contractType) {
                ContractType.ELECTRICITY, ContractType.HEAT_ELECTRICITY, ContractType.UNKNOWN -> MeterAppearance.MECHANICAL_BLACK_OR_LCD_EDL21
                ContractType.GAS -> MeterAppearance.AUTO_DE_GAS_HOME
            }
        }
    }
}
