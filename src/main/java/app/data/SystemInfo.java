package app.data;

import android.content.Context;
import android.content.pm.PackageManager;

import de.zalnolor.zuhauseplus.R;

import java.util.Locale;

/**
 * Holds the relevant information about the app and the device it runs on.
 * The values are collected from the current environment by {@link #refresh()}.
 */
public final class SystemInfo {
    /**
     * Empty defaults keep toString free of "null" before the first refresh; pushToken stays null
     * until set, which omits its line.
     */
    public String appName = "", appVersion = "", osVersion = "", deviceModel = "", deviceType = "", manufacturer = "", locale = "";
    public String pushToken = null;
    public PackageManager packageManager;
    public Context context;

    /**
     * Constructs the SystemInfo object for the given context. Call {@link #refresh()} to fill in the values.
     *
     * @param context A context for this application.
     */
    public SystemInfo(Context context) {

        this.context = context;
        // Fetched once here; every refresh reuses this manager.
        packageManager = context.getPackageManager();
    }

    /**
     * Refresh this object's values from the contained context.
     * Values that cannot be retrieved keep their previous value; a failed version lookup sets an empty string.
     */
    public final void refresh() {
        String x;

        // Application name
        x = this.context.getPackageName();
        if (x != null) {
            // appName holds the package name, not a display label.
            appName = x;
        }

        // Application version
        try {
            x = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            x = "";
            Logger.logMessage("System information constructed with a context that apparently doesn't exist.");
        } catch (Exception ex) {
            x = "";
            // Unknown error
            Logger.logException(ex);
        }
        // versionName itself may be null, in which case the previous version is kept.
        if (x != null) {
            appVersion = x;
        }

        // Locale
        x = Locale.getDefault().toString();
        if (x != null) {
            // Locale.toString gives forms such as "de_DE", which toString later prints under
            // "Location".
            locale = x;
        }

        // Device Model (the device internal name)
        String model = android.os.Build.MODEL;
        if (model != null) {
            deviceModel = model;
        }

        // Device type (smartphone vs tablet), only set when a model name is known
        x = this.context.getResources().getBoolean(R.bool.th_boolean_is_tablet) ? "TABLET" : "SMARTPHONE";
        // Tied to the model check, so deviceType keeps its previous value whenever MODEL is null.
        if (model != null) {
            deviceType = x;
        }

        // Manufacturer
        x = (android.os.Build.MANUFACTURER);
        if (x != null) {
            manufacturer = x;
        }

        // The system version (OS name is always Android)
        x = android.os.Build.VERSION.RELEASE;
        if (x != null) {
            osVersion = x;
        }
    }

    /**
     * Simple textual description of this object.
     */
    @Override
    public final String toString() {
        // Coordinates, accuracy, update time and IP are fixed constants here, never collected from
        // the device.
        StringBuilder builder = new StringBuilder()
                .append("Application name: ")
                .append(appName).append(";\n")
                .append("Application Version: ")
                .append(appVersion).append(";\n")
                .append("Os Version: ")
                .append(osVersion).append(";\n")
                .append("Os Name: ")
                .append("ANDROID").append(";\n")
                .append("Type: ")
                .append(deviceType).append(";\n")
                .append("Manufacturer: ")
                .append(manufacturer).append(";\n")
                .append("Model: ")
                .append(deviceModel).append(";\n")
                .append("Latitude: ")
                .append(0.0).append(";\n")
                .append("Longitude: ")
                .append(0.0).append(";\n")
                .append("Accuracy: ")
                .append(0.0).append(";\n")
                .append("Location last update time: ")
                .append(0L).append(";\n")
                .append("Location: ")
                .append(locale).append(";\n"
        ).append("Ip Address: ")
                .append("detect").append(";\n");

        // One more optional field:
        if (pushToken != null) {
            // Appended last, so lines before it stay in the same order whether or not a token
            // exists.
            builder.append("Push Token: ").append(pushToken).append(";\n");
        }
        // Get it as a string and return.
        return builder.toString();
    }
}
