package enumtext

/**
 * Names of enums that are kept as numbers (numbered from 1, so 0 never maps): reading sources
 * (app.meter.ReadingSource) and campaign results (NONE, SUCCESS, FAILURE). The same tables stand
 * in app.util.proto.ProtoEnumUtils, which stays out of the build. The *Name functions and
 * *FromName are inverses for the listed numbers; *ToString gives "null" for an unknown number.
 */
object EnumText {

    private val sourceNames = listOf(
        "UNKNOWN",
        "CUSTOMER",
        "ENERGY_SUPPLIER",
        "NETWORK_OPERATORS",
        "MACHINE",
        "CUSTOMER_SERVICE",
        "METERING_POINT_OPERATOR"
    )

    private val resultNames = listOf("NONE", "SUCCESS", "FAILURE")

    fun sourceToString(source: Int): String = sourceNames.getOrNull(source - 1) ?: "null"

    /**
     * An unknown number throws NullPointerException.
     */
    fun sourceName(source: Int): String = sourceNames.getOrNull(source - 1) ?: throw NullPointerException()

    /**
     * Exact, case-sensitive names: null throws NullPointerException, any other name
     * IllegalArgumentException.
     */
    fun sourceFromName(name: String?): Int =
        numberOf(sourceNames, name, "com.bravara.zuhauseplus.model.meter.ReadingSource")

    fun resultToString(result: Int): String = resultNames.getOrNull(result - 1) ?: "null"

    fun resultName(result: Int): String = resultNames.getOrNull(result - 1) ?: throw NullPointerException()

    fun resultFromName(name: String?): Int =
        numberOf(resultNames, name, "com.bravara.zuhauseplus.model.campaign.CampaignResult")

    private fun numberOf(names: List<String>, name: String?, enumName: String): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        val index = names.indexOf(name)
        if (index < 0) {
            throw IllegalArgumentException("No enum constant $enumName.$name")
        }
        return index + 1
    }
}
