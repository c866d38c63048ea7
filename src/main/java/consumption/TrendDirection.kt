package consumption

/**
 * Direction of a consumption change as the prognosis screens show it (one pictogram each).
 */
enum class TrendDirection {
    Increasing,
    Constant,
    Decreasing
}
