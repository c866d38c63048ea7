package securestore

import android.content.SharedPreferences

/**
 * The mEK sign-in's encrypted preferences: MekAuthManager opens them when it is built, and
 * LoginManager keeps the login state in them.
 */
object CostCircleLegendItemStyleable {
    lateinit var preferences: SharedPreferences
}
