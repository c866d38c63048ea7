/*
 * Lists the scopes a login can request, pairing each enum constant with its string key, which
 * getScopeKey exposes. The first three are standard OpenID Connect scopes and the rest are
 * service-specific read scopes.
 */
package app.auth2

enum class Scope(private val scopeKey: String) {
    OPEN_ID("openid"),
    EMAIL("email"),
    OFFLINE_ACCESS("offline_access"),
    /**
     * From here on, every key starts with the "read:bsr:" prefix followed by the service name.
     */
    AIRSHIP("read:bsr:airship"),
    APA("read:bsr:apa"),
    CMDM("read:bsr:cmdm"),
    CUSTOMER_DATA_SEARCH("read:bsr:customerdatasearch"),
    DIGITAL_LAYER("read:bsr:digitallayer"),
    DYNAMIC_TARIFF("read:bsr:dynamic-tariff"),
    EMP("read:bsr:emp"),
    FONIALWLP("read:bsr:fonialwlp"),
    LMS("read:bsr:lms"),
    LMT("read:bsr:lmt"),
    PC("read:bsr:pc"),
    PERMISSION("read:bsr:permission"),
    PHONE_CALLBACK_SERVICE("read:bsr:phone-callbackservice"),
    PIN("read:bsr:pin"),
    SCRM("read:bsr:scrm"),
    SENEC_BUSINESSCENTRAL("read:bsr:senec-businesscentral"),
    SENEC_CRM("read:bsr:senec-crm"),
    SENEC_PIP("read:bsr:senec-pip"),
    SENEC_WEBSHOP("read:bsr:senec-webshop"),
    SENEC_MEINSENEC("read:bsr:senec-meinsenec"),
    SENEC_POWERCLOUD("read:bsr:senect-powercloud"),
    SF("read:bsr:sf"),
    SMART_AUDIT("read:bsr:smart-audit"),
    SMART_COCKPIT("read:bsr:smart-cockpit"),
    SMART_DATA("read:bsr:smart-data"),
    SMART_ENERGY("read:bsr:smart-energy"),
    SMART_IMMO("read:bsr:smart-immo"),
    SMART_MOBILITY("read:bsr:smart-mobility"),
    QUATATO("read:bsr:quatato");

    /**
     * Returns the key, not the constant name: OPEN_ID gives "openid", while name() would give
     * "OPEN_ID", so callers building scope strings must use this method.
     */
    fun getScopeKey(): String {
        return scopeKey
    }
}
