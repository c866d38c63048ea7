package app.ui.welcome;

import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;

/**
 * Supplies the dependencies of the DalmeZoFragment it is given.
 */
public interface DalmeZoInjector {
    void inject(DalmeZoFragment dalmeZoFragment);
}
