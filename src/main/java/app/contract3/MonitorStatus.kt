package app.contract3

/**
 * Nullable in DalmeZoState and part of its equality and hash.
 */
enum class MonitorStatus {
    STATUS_OK,
    STATUS_PENDING,
    STATUS_PENDING_LEGACY,
    STATUS_ERROR
}
