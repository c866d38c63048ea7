package installment2

import app.state3.LinkTargetListener

/**
 * Receives the link taps of an installment row's skip-reason card.
 */
interface InstallmentItemListener : LinkTargetListener
