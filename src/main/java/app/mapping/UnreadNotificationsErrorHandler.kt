package app.mapping

import app.logging.AppLogger
import com.bravara.zuhauseplus.model.RepositoryException
import java.io.IOException

object UnreadNotificationsErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // RepositoryException and IOException, including their subclasses, are expected failures
        // and are dropped without logging; every other throwable is logged.
        if (throwable !is RepositoryException && throwable !is IOException) {
            // For all unknown errors (except network errors and data errors) log that something
            // went wrong.
            AppLogger.d("Failed to read unread notifications", throwable)
        }
    }
}
