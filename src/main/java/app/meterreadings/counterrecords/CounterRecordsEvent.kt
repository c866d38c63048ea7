package app.meterreadings.counterrecords

/**
 * Screen events of the counter records screen, posted by CounterRecordsFragmentViewModel and
 * handled by CounterRecordsFragment.
 */
sealed class CounterRecordsEvent
