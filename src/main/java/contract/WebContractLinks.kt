/*
 * Builds customer portal URLs with OkHttp's HttpUrl builder from a fixed base by adding path
 * segments, a quick-sign-in flag and the contract number as query parameters. The event and
 * page-opening callbacks are empty here.
 */
package contract

import okhttp3.HttpUrl.Companion.toHttpUrl

class WebContractLinks : ContractLinks {
    override fun bankAccountEditUrl(contractNumber: String): String = "https://account.example/".toHttpUrl().newBuilder()
        .addPathSegment("daten")
        .addPathSegment(contractNumber)
        .addPathSegment("edit-bankverbindung")
        .addQueryParameter("quick-sign-in", "true")
        .addQueryParameter("vertragsnummer", contractNumber)
        .build()
        .toString()

    override fun contractGotoUrl(contractNumber: String): String = "https://account.example/".toHttpUrl().newBuilder()
        .addPathSegment("goto")
        .addPathSegment("07B7EFCCC10441568EEECB2B9E02755C")
        .addQueryParameter("quick-sign-in", "true")
        .addQueryParameter("vertragsnummer", contractNumber)
        .toString()

    /**
     * A null contract number adds the vertragsnummer parameter with no value.
     */
    override fun gotoUrl(contractNumber: String?): String = "https://account.example/".toHttpUrl().newBuilder()
        .addPathSegment("goto")
        .addPathSegment("6B804698A1F4CEBC88D7BAB2B842C196")
        .addQueryParameter("quick-sign-in", "true")
        .addQueryParameter("vertragsnummer", contractNumber)
        .build()
        .toString()

    override fun onFirstEvent() {}

    override fun onSecondEvent() {}

    override fun onThirdEvent() {}

    override fun onFourthEvent() {}

    override fun onFifthEvent() {}

    override fun onPrivacyPolicyOpened() {}

    override fun onAccountWebsiteOpened() {}
}
