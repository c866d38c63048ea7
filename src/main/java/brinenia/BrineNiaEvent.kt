package brinenia

/**
 * Screen events of the installment overview.
 */
sealed class BrineNiaEvent
