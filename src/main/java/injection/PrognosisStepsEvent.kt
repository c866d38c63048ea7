package injection

/**
 * Events the prognosis steps view model sends to its activity: finish, open the installment
 * change, or show the installment-change-paused sheet.
 */
sealed class PrognosisStepsEvent
