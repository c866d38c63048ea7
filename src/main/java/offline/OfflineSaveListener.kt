package offline

/**
 * Told how saving a meter reading offline ended: onSuccess, or onError with the id of the error
 * message.
 */
interface OfflineSaveListener {
    fun onSuccess()

    fun onError(errorMessageId: String)
}
