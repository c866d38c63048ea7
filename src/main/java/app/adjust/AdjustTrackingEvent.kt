/*
 * Lists tracked app events, each carrying a fixed Adjust event token string given at declaration.
 */
package app.adjust

enum class AdjustTrackingEvent(val eventToken: String) {

    REGISTRATION_START("xkajrp"),
    REGISTRATION_END("qrl5gx"),
    LOGIN_END("mkslzy"),
    USER_MEK_ACCOUNT_ACTIVATED("51cn1o"),
    USER_ADVERTISING_CONSENT("razsyw"),
    USER_IDFA_CONSENT("nuhd3l"),
    USER_IDFA_REFUSAL("f10fnt"),
    APP_USAGE_FIRST_METER_READING("61gquu"),
    APP_USAGE_METER_READING_SAVED("bubiar")
}
