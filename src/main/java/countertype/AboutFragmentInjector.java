/*
 * Declares one method that receives an AboutFragment to inject into.
 */
package countertype;

import de.zalnolor.incontrol.application.settings.AboutFragment;

public interface AboutFragmentInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
