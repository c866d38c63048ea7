/*
 * Overlay state with a header string resource that defaults to the gas info header, plus lists of
 * section headers, bodies and terms.
 */
package brirodor

import androidx.annotation.StringRes
import de.zalnolor.zuhauseplus.R

data class ShowGasInfoIOverlay(
    @StringRes val dialogHeader: Int = R.string.gas_info_i_dialog_header,
    val sectionHeaders: ArrayList<Int>,
    val sectionBodies: ArrayList<Int>,
    val sectionTerms: ArrayList<String>,
) : DashboardOverlay()
