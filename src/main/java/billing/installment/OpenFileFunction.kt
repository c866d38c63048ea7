/*
 * Starts a view intent for the file from the launcher's current activity, so any app handling its
 * MIME type can show it. The read-permission flag lets that app read the file URI. When no app
 * handles it, the result is NotLaunched instead of an error.
 */
package billing.installment

import android.content.ActivityNotFoundException
import android.content.Intent
import app.launcher.ExternalAppLauncher
import app.launcher.LaunchResult
import sharing.SharableFile

class OpenFileFunction(
	private val useCase: InvoiceOpenUseCase
) {
	operator fun invoke(file: SharableFile): InvoiceOpenUseCase.OpenResult {
		val launcher = useCase.intentLauncher as ExternalAppLauncher
		val activity = launcher.currentActivity()

		val intent = Intent(Intent.ACTION_VIEW).apply {
			setDataAndTypeAndNormalize(file.uri, file.mimeType)
			addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		}

		val result = try {
			activity.startActivity(intent)
			LaunchResult.Opened
		} catch (e: ActivityNotFoundException) {
			LaunchResult.NotFound
		}

		return when (result) {
			is LaunchResult.Opened -> InvoiceOpenUseCase.OpenResult.Launched
			is LaunchResult.NotFound -> InvoiceOpenUseCase.OpenResult.NotLaunched
		}
	}
}
