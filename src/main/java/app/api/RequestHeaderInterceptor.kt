/*
 * Adds Mandant and User-Agent headers to every request, plus TESTENV when the environment sets
 * one, then proceeds; header() replaces any earlier value of the same name.
 */
package app.api

import app.context.StringProvider
import app.version.AppVersionSource
import de.zalnolor.zuhauseplus.R
import okhttp3.Interceptor
import okhttp3.Response

class RequestHeaderInterceptor(
  private val appApiEnvironment: AppApiEnvironment,
  private val stringResolver: StringProvider,
  private val packageInfoResolver: AppVersionSource,
) : Interceptor {
  /**
   * Built once, on the first request; for example versionName 2.4.0 and versionCode 57 give
   * "<app_name> Android/2.4.0(57)", with no space before the parenthesis.
   */
  private val userAgent by lazy {
    val appName = stringResolver.getString(R.string.app_name)
    val appVersion = packageInfoResolver.getAppVersion()
    buildString {
      append(appName)
      append(" Android/")
      append(appVersion.versionName)
      append("(")
      append(appVersion.versionCode)
      append(")")
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    return chain
      .request()
      .newBuilder()
      .header("Mandant", appApiEnvironment.principal)
      .header("User-Agent", userAgent)
      .apply {
        appApiEnvironment.testHeaderValue?.let {
          header("TESTENV", it)
        }
      }
      .build()
      .let { chain.proceed(it) }
  }
}
