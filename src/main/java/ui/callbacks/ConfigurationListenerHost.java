/*
 * Declares registration of a Configuration listener and of a separate callbacks object.
 */
package ui.callbacks;

import android.content.res.Configuration;

import androidx.fragment.app.y_2;

import util.Listener;

public interface ConfigurationListenerHost {
    void addConfigurationListener(Listener<Configuration> listener);

    void addFragmentCallbacks(y_2 callbacks);
}
