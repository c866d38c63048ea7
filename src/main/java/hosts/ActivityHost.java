package hosts;

import android.app.Activity;

/** A screen part that can name the activity hosting it. */
public interface ActivityHost {
    Activity getHostActivity();
}
