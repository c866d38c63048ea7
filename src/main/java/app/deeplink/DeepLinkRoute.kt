/*
 * Sorts incoming URIs into app routes. Each constant holds a path-prefix matcher, and `matches`
 * accepts a URI only when its scheme is https, its host is the fixed portal host, and its path
 * passes that matcher.
 */
package app.deeplink

import android.net.Uri
import android.os.PatternMatcher

enum class DeepLinkRoute(matcher: PatternMatcher) {
    GENERAL_START(PatternMatcher("/apps/zuhauseplus/start", PatternMatcher.PATTERN_PREFIX)),
    GENERAL_EMAIL_VERIFICATION(PatternMatcher("/apps/zuhauseplus/email-verification", PatternMatcher.PATTERN_PREFIX)),
    PRIVATE_METER_READING_LIST(PatternMatcher("/apps/zuhauseplus/private/meter-reading-list", PatternMatcher.PATTERN_PREFIX)),
    PRIVATE_INSTALLMENT_OVERVIEW(PatternMatcher("/apps/zuhauseplus/private/installment-overview", PatternMatcher.PATTERN_PREFIX));

    private val scheme = "https"
    private val host = "portal.example"
    private val matcher = matcher.also {
        require(scheme == "http" || scheme == "https") { "App link required" }
    }

    /**
     * The match is a prefix match, so "/apps/zuhauseplus/start/x" also selects GENERAL_START.
     */
    fun matches(uri: Uri) = scheme == uri.scheme && host == uri.host && matcher.match(uri.path)
}
