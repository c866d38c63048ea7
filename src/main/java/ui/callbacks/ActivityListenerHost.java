/*
 * Declares paired add and remove methods for one listener type.
 */
package ui.callbacks;

import androidx.activity.j_2;

public interface ActivityListenerHost {
    void addActivityListener(j_2 listener);

    void removeActivityListener(j_2 listener);
}
