/*
 * Holds the result of a consumption comparison for storage and converts it one-to-one to and from
 * the domain ConsumptionComparison. Gson reads and writes each constant by its SerializedName
 * string, so renaming a constant here leaves stored JSON readable.
 */
package com.bravara.zuhauseplus.data.appdatabase.model.dalmezo

import androidx.annotation.Keep
import app.prognosis3.ConsumptionComparison
import com.google.gson.annotations.SerializedName

@Keep
enum class ComparisonResultEntity {
    @SerializedName("MORE_THAN")
    MORE_THAN,

    @SerializedName("LITTLE_MORE_THAN")
    LITTLE_MORE_THAN,

    @SerializedName("LESS_THAN")
    LESS_THAN,

    @SerializedName("LITTLE_LESS_THAN")
    LITTLE_LESS_THAN,

    @SerializedName("EXACTLY_AS")
    EXACTLY_AS;

    /**
     * Returns the domain constant with the same name. The when has no else branch, so a new
     * constant here without a matching branch fails to compile.
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    fun toDomain(): ConsumptionComparison {
        val comparisonResult = this
        return when (comparisonResult) {
            MORE_THAN -> ConsumptionComparison.MORE_THAN
            LITTLE_MORE_THAN -> ConsumptionComparison.LITTLE_MORE_THAN
            LESS_THAN -> ConsumptionComparison.LESS_THAN
            LITTLE_LESS_THAN -> ConsumptionComparison.LITTLE_LESS_THAN
            EXACTLY_AS -> ConsumptionComparison.EXACTLY_AS
        }
    }

    companion object {
        @JvmStatic
        @Suppress("MoveVariableDeclarationIntoWhen")
        fun fromDomain(domain: ConsumptionComparison): ComparisonResultEntity {
            val comparisonResult = domain
            return when (comparisonResult) {
                ConsumptionComparison.MORE_THAN -> MORE_THAN
                ConsumptionComparison.LITTLE_MORE_THAN -> LITTLE_MORE_THAN
                ConsumptionComparison.LESS_THAN -> LESS_THAN
                ConsumptionComparison.LITTLE_LESS_THAN -> LITTLE_LESS_THAN
                ConsumptionComparison.EXACTLY_AS -> EXACTLY_AS
            }
        }
    }
}
