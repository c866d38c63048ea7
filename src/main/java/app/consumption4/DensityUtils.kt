package app.consumption4

import java.text.NumberFormat
import java.util.Locale

/**
 * Counter values as the meter shows them, with German thousands grouping: 30930 gives "30.930".
 */
object DensityUtils {

    fun formatValue(value: Int): String = NumberFormat.getIntegerInstance(Locale.GERMANY).format(value)

    /** [formatValue] under the name the Java dialogs call. */
    @JvmStatic
    fun format(value: Int): String = formatValue(value)
}
