package app.ui3

/**
 * Severity of a notice: informational or error, nothing else.
 */
enum class NoticeLevel {
    INFO,
    ERROR,
}
