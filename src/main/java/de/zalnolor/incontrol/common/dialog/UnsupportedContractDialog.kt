/*
 * Shows the dialog for an unsupported contract, passing DialogDoubleButtonInfo an OK action and a
 * customer-portal navigation action with their string-resource labels.
 */
package de.zalnolor.incontrol.common.dialog

import android.content.Context

import de.zalnolor.zuhauseplus.R

import hh.NavigateAction
import hh.OkAction

/**
 * A null or empty title falls back to the unsupported_contract_header_fallback string, while the
 * message is passed on as given, even when null.
 */
class UnsupportedContractDialog(
    context: Context,
    title: String?,
    message: String?,
    okAction: OkAction?,
    navigateAction: NavigateAction?
) : DialogDoubleButtonInfo(
    context,
    2,
    if (title.isNullOrEmpty()) context.getString(R.string.unsupported_contract_header_fallback) else title,
    message,
    context.getString(R.string.button_label_ok),
    okAction,
    context.getString(R.string.button_label_navigate_to_customer_portal),
    navigateAction
)
