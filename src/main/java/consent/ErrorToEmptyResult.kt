package consent

import kotlin.jvm.internal.Lambda
import sources.FallbackStream

/**
 * Replaces a failed permissions stream with a single fetch of the permissions.
 */
class ErrorToEmptyResult(val owner: ProfilingConsentGateway) : Lambda<Any>(1),
    Function1<Throwable, Any> {
    /**
     * The throwable is dropped. Every error is answered with a fresh fetch, never with an empty
     * result.
     */
    override fun invoke(p1: Throwable): Any {
        return FallbackStream(owner.inControlRepository.permissionsSource().fetch(), null)
    }
}
