package util;

import android.widget.TextView;

/**
 * View helpers of the info dialogs.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows text in view; a null text shows as empty. */
    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
