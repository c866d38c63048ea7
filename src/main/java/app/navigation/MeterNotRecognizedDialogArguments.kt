package app.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the meter-not-recognized dialog (dialog type 15) offers: one option per entry of the
 * parallel lists icons, titles and details (resource ids), the options that take two steps, the
 * preselected option, and the digit steppers' values with their bounds.
 */
@Parcelize
data class MeterNotRecognizedDialogArguments(
    @JvmField val icons: List<Int>,
    @JvmField val titles: List<Int>,
    @JvmField val details: List<Int>,
    @JvmField val doubleStepOptionIndices: List<Int>,
    @JvmField val preselectedOptionIndex: Int?,
    @JvmField val integerDigits: Int,
    @JvmField val minIntegerDigits: Int,
    @JvmField val maxIntegerDigits: Int,
    @JvmField val decimalDigits: Int,
    @JvmField val minDecimalDigits: Int,
    @JvmField val maxDecimalDigits: Int,
) : Parcelable
