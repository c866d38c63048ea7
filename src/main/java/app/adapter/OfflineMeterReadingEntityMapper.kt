/*
 * Turns stored offline meter reading entities into domain readings in the same order: each
 * entity's JSON is parsed into a content model, which converts itself to the domain type.
 */
package app.adapter

import app.meter.OfflineMeterReading
import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingEntityContent
import json.GSON
import offline.meter.OfflineMeterReadingEntity
import java.util.stream.Collectors

internal object OfflineMeterReadingEntityMapper {
    private val gson = GSON

    fun toDomainList(entities: List<OfflineMeterReadingEntity>): List<OfflineMeterReading> =
        entities.stream()
            .map {
                val json = it.json
                // Uses the plain shared Gson, with no extra type adapters registered here.
                val deviceEntity =
                    gson.fromJson(json, OfflineMeterReadingEntityContent::class.java)
                deviceEntity.toDomain()
            }
            .collect(Collectors.toList())
}
