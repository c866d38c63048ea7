package prognosiscertainty

/**
 * How certain a forecast is, as the certainty step words it. The steps screen hands the level on
 * as a number: 1 certain, 2 too little insight into the consumption, 3 too few meter readings,
 * 4 unknown.
 */
enum class CertaintyLevel {
    Certain,
    ConsumptionUncertain,
    DataUncertain,
    Unknown;

    companion object {
        @JvmStatic
        fun fromCertainty(certainty: Int): CertaintyLevel = when (certainty) {
            1 -> Certain
            2 -> ConsumptionUncertain
            3 -> DataUncertain
            4 -> Unknown
            else -> throw IllegalArgumentException("No certainty level for value $certainty")
        }
    }
}
