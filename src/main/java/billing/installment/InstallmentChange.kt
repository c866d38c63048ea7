package billing.installment

import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData
import notification.AssignedNotification

/**
 * The outcome of asking to change the installment.
 */
object InstallmentChange {

    sealed class Result {
        /**
         * The installment may be changed, within the range and with the figures of [data].
         */
        data class Success(val data: InstallmentCheckData) : Result()

        /**
         * Changes are paused; [notification] tells the customer why.
         */
        data class ChangePaused(val notification: AssignedNotification) : Result()

        object NetworkError : Result()

        data class UnknownError(val message: String?) : Result()
    }
}
