/*
 * Hosts the sanity-check screens and turns the user's choice into the activity result. It starts
 * with the info fragment, and onEdit swaps in the reasons fragment. onSelect finishes with code 99
 * and the chosen reason under "result.override.reason". onDelete and cancel both finish with code
 * 0 and no data.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.info

import android.content.Intent
import android.os.Bundle
import app.billing2.BillingPeriodActions
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment
import java.util.Optional

@AndroidEntryPoint
class SanityCheckInfoActivity : Hilt_SanityCheckInfoActivity(), BillingPeriodActions {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Blanks the toolbar title only when a toolbar controller exists.
        Optional.ofNullable(toolbarController).ifPresent { headerBar ->
            headerBar.setTitle(headerBar.toolbar, "")
        }

        // Only on first creation; after recreation the framework restores the fragments already
        // added, so adding one here again would duplicate it.
        if (savedInstanceState == null) {
            showFragment(SanityCheckInfoFragment())
        }
    }

    override fun onEdit() {
        showFragment(SanityCheckReasonsFragment())
    }

    override fun onSelect(reason: String) {
        Intent().apply {
            putExtra("result.override.reason", reason)
        }.also {
            setResult(99, it)
            finish()
        }
    }

    override fun onDelete() {
        setResult(DEFAULT_RESULT_CODE)
        finish()
    }

    override fun cancel() {
        setResult(DEFAULT_RESULT_CODE)
        finish()
    }

    companion object {
        /**
         * Equal in value to Activity.RESULT_CANCELED.
         */
        const val DEFAULT_RESULT_CODE = 0

        const val DEFAULT_VALUE = 0
    }
}
