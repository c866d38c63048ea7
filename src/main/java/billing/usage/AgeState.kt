package billing.usage

/**
 * How current the data is, by the days since the latest meter reading: level 1 within the last 30
 * days, level 2 read today, level 3 older (or dated in the future). The first two count as up to
 * date.
 */
enum class AgeState(val level: Int) {
    RECENT(1),
    TODAY(2),
    OUTDATED(3);

    companion object {
        fun ofLevel(level: Int): AgeState = values().first { it.level == level }
    }
}
