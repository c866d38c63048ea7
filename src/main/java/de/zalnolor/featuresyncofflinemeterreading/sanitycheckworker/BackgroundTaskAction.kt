package de.zalnolor.featuresyncofflinemeterreading.sanitycheckworker

/**
 * Outcome of one run of MeterReadingSanityCheckChangedWorker: stop with the sync-finished
 * broadcast, succeed quietly, or retry later.
 */
enum class BackgroundTaskAction {
    SUCCESS_AND_STOP,
    LOG_AND_SUCCESS,
    LOG_AND_RETRY
}
