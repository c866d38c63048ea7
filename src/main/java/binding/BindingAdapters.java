package binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The app's merged helper class in this package (part binding keeps its binding members). Part
 * start adds what the DI code calls: the module instance the component builder creates, and the
 * cached main thread that the main-thread check compares against.
 */
public final class BindingAdapters {

    /**
     * Looked up once from the main Looper by the first main-thread check, then reused.
     */
    public static Thread mainThread;

    /**
     * Opens the system screen of this app's notification settings (before Android 8 the app's
     * details screen, which holds them).
     */
    public static void showContent(Context context) {
        openNotificationSettings(context);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
