/*
 * Injection interface taking a prognosis-steps activity to inject.
 */
package injection;

import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsActivity;

public interface PrognosisStepsInjector {
    void inject(PrognosisStepsActivity prognosisStepsActivity);
}
