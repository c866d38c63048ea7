package util;

import android.widget.TextView;

import app.injection.AppComponentImpl;
import component.GeneratedComponentHolder;
import de.zalnolor.incontrol.common.BaseUxableFragment;
import tracking.ScreenTracker;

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

    /** Injects an uxable fragment's screen tracker from the application's component. */
    public static void inject(BaseUxableFragment fragment) {
        AppComponentImpl component = (AppComponentImpl) ((GeneratedComponentHolder) fragment.requireContext().getApplicationContext()).generatedComponent();
        fragment.screenTracker = new ScreenTracker(component.tracker.get());
    }
}
