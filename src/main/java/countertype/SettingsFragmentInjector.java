/*
 * Declares one method that receives a SettingsFragment to inject into.
 */
package countertype;

import de.zalnolor.incontrol.application.settings.SettingsFragment;

public interface SettingsFragmentInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
