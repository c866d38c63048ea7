/*
 * One method that receives a ConnectContractStepsFragment to be injected, returning nothing.
 */
package app.ui.entry;

import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragment;

public interface ConnectContractStepsInjector {
    void inject(ConnectContractStepsFragment connectContractStepsFragment);
}
