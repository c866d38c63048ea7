package app.ui.widget

import android.content.Context
import app.meterreading3.ContractAddedAware
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet dialog that lets [backPressHandler] consume the back press first.
 */
class BackAwareBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    var backPressHandler: ContractAddedAware? = null

    override fun onBackPressed() {
        val handler = backPressHandler
        // The default dismissal runs only when there is no handler or isContractAdded() is false;
        // otherwise the press is consumed.
        if (handler == null || handler.isContractAdded().not()) {
            super.onBackPressed()
        }
    }

}
