package injection;

import de.zalnolor.incontrol.application.prognosis.steps.Hilt_PrognosisStepsActivity;
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsActivity;

import contextaware.InjectionListener;

public final class PrognosisStepsActivityInjector implements InjectionListener {
    public final Hilt_PrognosisStepsActivity activity;

    public PrognosisStepsActivityInjector(PrognosisStepsActivity prognosisStepsActivity) {
        this.activity = prognosisStepsActivity;
    }

    @Override
    public void injectIfNeeded() {
        Hilt_PrognosisStepsActivity target = this.activity;
        // The flag is set before injecting, so repeated calls inject at most once. The component
        // must implement PrognosisStepsInjector or the cast fails.
        if (!target.injected) {
            target.injected = true;
            ((PrognosisStepsInjector) target.generatedComponent()).inject((PrognosisStepsActivity) target);
        }
    }
}
