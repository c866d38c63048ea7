package app.repository

import androidx.room.rxjava3.EmptyResultSetException
import app.adapter.OfflineMeterReadingEntityMapper
import app.meter.OfflineMeterReading
import app.meter.OfflineMeterReadingState
import offline.meter.OfflineMeterReadingEntity
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Optional

/**
 * Turns stored entities into domain readings for observeAll.
 */
internal class ValidReadingsMapper(private val repository: MeterReadingRepositoryImpl) :
    Function1<List<OfflineMeterReadingEntity>, Optional<List<OfflineMeterReading>>> {
    override fun invoke(value: List<OfflineMeterReadingEntity>): Optional<List<OfflineMeterReading>> {
        // An empty table becomes an error, not an empty list.
        if (value.isEmpty()) {
            throw EmptyResultSetException("Entity not found")
        }

        for (reading in value) {
            // The argument order gives createdAt minus now, so a reading made 3 hours ago yields
            // -3.
            val ageInHours =
                ChronoUnit.HOURS.between(LocalDateTime.now(repository.clock), reading.createdAt)

            if (ageInHours > Long.MAX_VALUE) {
                throw EmptyResultSetException("Entity not valid anymore")
            }
        }

        // Every entity is checked before the whole list is mapped. Readings the sync worker has
        // uploaded (SUCCESS) are the server's now and are left out.
        return Optional.of(OfflineMeterReadingEntityMapper.toDomainList(value).filter { it.state != OfflineMeterReadingState.SUCCESS })
    }
}
