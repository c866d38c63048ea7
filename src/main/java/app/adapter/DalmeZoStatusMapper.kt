package app.adapter

import app.contract3.DalmeZoStatus
import app.weldeno.DalmeZoStatusEntity
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusEntityContent
import com.bravara.zuhauseplus.util.converter.LocalDateTimeTypeAdapter
import json.sharedInstance
import java.time.LocalDateTime

object DalmeZoStatusMapper {
    private val gson =
        sharedInstance
            .newBuilder()
            .registerTypeAdapter(
                LocalDateTime::class.java,
                LocalDateTimeTypeAdapter
            ).create()

    fun toEntity(
        dto: DalmeZoStatus,
        contractAccountNumber: String?,
        time: LocalDateTime
    ): DalmeZoStatusEntity {
        // Only the content model is serialized. The time, order id and contract account number
        // also go into their own entity fields.
        val model = DalmeZoStatusEntityContent.fromDomainModel(dto)
        val json = gson.toJson(model)
        return DalmeZoStatusEntity(
            time,
            json,
            0L,
            orderId = dto.orderId,
            contractAccountNumber = contractAccountNumber
        )
    }

    fun toDomain(entity: DalmeZoStatusEntity): DalmeZoStatus? {
        val dto = gson.fromJson(entity.json, DalmeZoStatusEntityContent::class.java)
        return dto.toDomain()
    }
}
