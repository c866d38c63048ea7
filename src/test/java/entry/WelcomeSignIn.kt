package entry

import android.view.View
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import de.zalnolor.zuhauseplus.R
import start.AppStart

/**
 * A first start on which [username] signs in: the consent layer accepted, then Anmelden (or
 * [button]) on the welcome screen; the credentials are what the customer types on the mEK login
 * page (the Auth0 stand-in reads them from the system properties).
 */
internal fun AppStart.signInOnWelcome(username: String, password: String, button: Int = R.string.login_title): EntryMainActivity {
    val activity = launch()
    tap(dialogs(activity).single().requireView().findViewById<View>(R.id.acceptAllTracking))
    System.setProperty("auth0.username", username)
    System.setProperty("auth0.password", password)
    val welcome = activity.supportFragmentManager.fragments.single { it is WelcomeFragment }.requireView()
    tap(withText(welcome, activity.getString(button)))
    return activity
}

/** Lets the app run (its delayed steps too) until a resumed fragment of [type] shows. */
internal fun AppStart.awaitScreen(type: Class<*>) = await {
    settle(1)
    fragments().any { type.isInstance(it) && it.isResumed }
}
