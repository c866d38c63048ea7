/*
 * Gathers the app's backend API environments into one collection that callers can iterate, look up
 * by key, or ask for a default. Each environment combines K values with one of two MekEnvironment
 * configurations, both built from the Application's string resources when the collection is
 * constructed. Every environment shares the same principal instance. Both lookup and iteration
 * walk the list `all` in its declared order.
 */
package de.zalnolor.incontrol

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.i0_2.K
import app.api.AppApiEnvironment
import app.api.AppApiEnvironments
import app.api.MekEnvironment
import de.zalnolor.zuhauseplus.R

@Keep
class ZuhausePlusAppApiEnvironmentCollection(application: Application) : AppApiEnvironments {

    /**
     * One instance, passed unchanged to all seven environments below.
     */
    private val principal = K(-243280763121342)

    /**
     * Used by production, integration and localhostProduction; it reads the resources without the
     * _test suffix.
     */
    private val mekProduction: MekEnvironment = application.run {
        MekEnvironment(
            getString(R.string.com_auth0_scheme),
            getString(R.string.com_auth0_domain),
            getString(R.string.com_auth0_audience_domain),
            getString(R.string.com_auth0_client_id)
        )
    }

    /**
     * Uses the same scheme resource as mekProduction but the _test resources for domain, audience
     * and client id. It is used by test001, test005, localhostTest and localhostSimple.
     */
    private val mekTest: MekEnvironment = application.run {
        MekEnvironment(
            getString(R.string.com_auth0_scheme),
            getString(R.string.com_auth0_domain_test),
            getString(R.string.com_auth0_audience_domain_test),
            getString(R.string.com_auth0_client_id_test)
        )
    }

    /**
     * This is a getter, so it reads `production` on each call rather than once during
     * construction. That matters because `production` is declared below. A stored initializer here
     * would run before `production` is set and would capture null.
     */
    override val default get() = production

    private val production = AppApiEnvironment(
        key = K(-242911395933886),
        principal = principal,
        apiUrl = K(-242864151293630),
        apiSubscriptionKey = K(-242559208615614),
        apiOAuthUrl = K(-242692352601790),
        mekEnvironment = mekProduction,
        clientSecret = K(-245630110232254),
        version = K(-245213498404542),
        clientId = K(-245436836703934),
        testHeaderValue = null
    )

    /**
     * The integration entry has its own K values but still pairs with mekProduction, not mekTest.
     */
    private val integration = AppApiEnvironment(
        key = K(-245419656834750),
        principal = principal,
        apiUrl = K(-246055311994558),
        apiSubscriptionKey = K(-246265765392062),
        apiOAuthUrl = K(-245849153564350),
        mekEnvironment = mekProduction,
        clientSecret = K(-244388864683710),
        version = K(-244522008669886),
        clientId = K(-244195591155390),
        testHeaderValue = null
    )

    /**
     * Only the two test environments set testHeaderValue. All others pass null.
     */
    private val test001 = AppApiEnvironment(
        key = K(-244281490501310),
        principal = principal,
        apiUrl = K(-244247130762942),
        apiSubscriptionKey = K(-244994455072446),
        apiOAuthUrl =  K(-245127599058622),
        mekEnvironment = mekTest,
        clientSecret = K(-244826951347902),
        version = K(-238912781381310),
        clientId = K(-239136119680702),
        testHeaderValue = K(-239114644844222)
    )

    /**
     * Apart from test001, this is the only entry whose testHeaderValue is not null.
     */
    private val test005 = AppApiEnvironment(
        key = K(-239080285105854),
        principal = principal,
        apiUrl = K(-238633608507070),
        apiSubscriptionKey = K(-238831177002686),
        apiOAuthUrl = K(-239514076802750),
        mekEnvironment = mekTest,
        clientSecret = K(-239625745952446),
        version = K(-239346573078206),
        clientId = K(-237783204982462),
        testHeaderValue = K(-237899169099454)
    )

    private val localhostProduction = AppApiEnvironment(
        key = K(-237864809361086),
        principal = principal,
        apiUrl = K(-237912054001342),
        apiSubscriptionKey = K(-237525506944702),
        apiOAuthUrl = K(-237658650930878),
        mekEnvironment = mekProduction,
        clientSecret = K(-238397385305790),
        version = K(-238530529291966),
        clientId = K(-238204111777470),
        testHeaderValue = null
    )

    private val localhostTest = AppApiEnvironment(
        key = K(-238251356417726),
        principal = principal,
        apiUrl = K(-241073149931198),
        apiSubscriptionKey = K(-241236358688446),
        apiOAuthUrl = K(-240819746860734),
        mekEnvironment = mekTest,
        clientSecret = K(-240931416010430),
        version = K(-241751754763966),
        clientId = K(-241837654109886),
        testHeaderValue = null
    )

    /**
     * All three localhost entries pass a null testHeaderValue, although localhostTest and
     * localhostSimple use mekTest.
     */
    private val localhostSimple = AppApiEnvironment(
        key = K(-241360912740030),
        principal = principal,
        apiUrl = K(-241425337249470),
        apiSubscriptionKey = K(-241588546006718),
        apiOAuthUrl = K(-241584251039422),
        mekEnvironment = mekTest,
        clientSecret = K(-240089602420414),
        version = K(-240085307453118),
        clientId = K(-240081012485822),
        testHeaderValue = null
    )

    /**
     * This order sets both the iteration order and which entry getForKeyOrNull returns first if
     * two keys were equal.
     */
    val all = listOf(
        production,
        integration,
        test001,
        test005,
        localhostProduction,
        localhostTest,
        localhostSimple
    )

    /**
     * Does a linear search comparing keys with ==, so string content decides the match. It returns
     * null when no entry's key matches.
     */
    override fun getForKeyOrNull(key: String) = all.find { it.key == key }

    override fun iterator(): Iterator<AppApiEnvironment> = all.iterator()
}
