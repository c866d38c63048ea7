/*
 * Converts between the domain state and its stored entity by serializing a content model to JSON,
 * using a Gson built from the shared one plus a LocalDateTime adapter.
 */
package app.adapter

import app.contract3.DalmeZoState
import app.weldeno.DalmeZoStatusEntity
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusEntityContent
import com.bravara.zuhauseplus.util.converter.LocalDateTimeTypeAdapter
import json.GSON
import java.time.LocalDateTime

object DalmeZoStatusMapper {
    private val gson =
        GSON
            .newBuilder()
            .registerTypeAdapter(
                LocalDateTime::class.java,
                LocalDateTimeTypeAdapter
            ).create()

    fun toEntity(
        dto: DalmeZoState,
        contractAccountNumber: String?,
        time: LocalDateTime
    ): DalmeZoStatusEntity {
        // Only the content model's fields go into the JSON; the order id and contract account
        // number are also set directly on the entity.
        val model = DalmeZoStatusEntityContent.fromDomain(dto)
        val json = gson.toJson(model)
        return DalmeZoStatusEntity(
            time,
            json,
            0L,
            orderId = dto.orderId,
            contractAccountNumber = contractAccountNumber
        )
    }

    fun toDomain(entity: DalmeZoStatusEntity): DalmeZoState? {
        // Parses with the same Gson so LocalDateTime values round-trip; the content model decides
        // whether a domain state results, hence the nullable return.
        val dto = gson.fromJson(entity.json, DalmeZoStatusEntityContent::class.java)
        return dto.toDomain()
    }
}
