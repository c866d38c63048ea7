package start

import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer
import java.io.File

/**
 * Points the app at the backend stand-in before the manifest's application (ReleaseApp) is created:
 * its API environments' URLs are hidden strings, so it does not start without api_base_url. For
 * tests that run with @LazyApplication(LazyLoad.ON) and call this before the application is first
 * asked for.
 */
object StandInSettings {
    private const val PACKAGE = "de.zalnolor.zuhauseplus"
    private const val DEVICE_SETTINGS = "de.zalnolor.incontrol.device"

    /**
     * The App API and its OAuth at the stand-in (setting api_base_url of the device settings, in the
     * preferences file the app will read), the mEK sign-in's token URL at the stand-in, and the
     * Quatato SDK's touchpoint settings, and Airship's device API (the message centre) at the stand-in.
     */
    fun pointAppAt(server: BackendServer) {
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("$PACKAGE-dataDir").toFile()
        val preferences = File(dataDir, "shared_prefs/$DEVICE_SETTINGS.xml")
        preferences.parentFile.mkdirs()
        preferences.writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"api_base_url\">${server.baseUrl()}</string>\n</map>\n"
        )
        System.setProperty("auth0.token_url", server.baseUrl() + "token")
        System.setProperty("quatato.touchpoint_uri", "android://zuhauseplus")
        System.setProperty("quatato.host", server.baseUrl())
        System.setProperty("airship.device_url", server.baseUrl() + "airship/")
    }
}
