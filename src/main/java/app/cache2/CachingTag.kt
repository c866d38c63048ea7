package app.cache2

import java.time.Duration
import java.time.Instant

/**
 * Marker class for call caching.
 *
 * Add this class as tag to a request to enable caching of the corresponding response.
 *
 * The cached response is matched via the request data (URL, method, headers and body).
 *
 * If a cached response is available that was received at or after [validFrom], it is returned.
 * Otherwise, if [validFromCacheOrError] is set, an error response is returned without a network call.
 *
 * Be aware:
 *  - All request headers except "Cache-Control" and "DISABLE_CACHING" are factored in.
 *  - Only the body returned by [cacheableBodyAccessor] is cached.
 */
class CachingTag(
    val validFrom: Instant,
    val validFromCacheOrError: Boolean,
    val cacheableBodyAccessor: BodyAccessor,
) {

    /**
     * Equality and hash both use all three properties, so they stay consistent.
     */
    override fun hashCode(): Int {
        var result = validFrom.hashCode()
        result = result * 31 + if (validFromCacheOrError) 1 else 0
        return result * 31 + cacheableBodyAccessor.hashCode()
    }

    override fun equals(other: Any?) =
        this === other || (
            other is CachingTag &&
                validFrom == other.validFrom &&
                validFromCacheOrError == other.validFromCacheOrError &&
                cacheableBodyAccessor == other.cacheableBodyAccessor
            )

    override fun toString() = "CachingTag(validFrom=$validFrom, validFromCacheOrError=$validFromCacheOrError, cacheableBodyAccessor=$cacheableBodyAccessor)"

    companion object Factory {

        fun create(
            maxAge: Duration,
            cacheableBodyAccessor: BodyAccessor,
        ): CachingTag {
            // For example, a maxAge of 10 minutes at 12:00 accepts entries received at 11:50 or
            // later. Because validFromCacheOrError is false, a miss falls through to the network.
            val validFrom = Instant.now().minus(maxAge)
            return CachingTag(
                validFrom = validFrom,
                validFromCacheOrError = false,
                cacheableBodyAccessor = cacheableBodyAccessor
            )
        }
    }
}
