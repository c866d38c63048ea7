/*
 * Context-available listener that injects a prognosis-steps activity through its generated
 * component, at most once per activity.
 */
package injection;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.application.prognosis.steps.Hilt_PrognosisStepsActivity;
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsActivity;

public final class PrognosisStepsActivityInjector implements OnContextAvailableListener {
    public final Hilt_PrognosisStepsActivity activity;

    public PrognosisStepsActivityInjector(PrognosisStepsActivity prognosisStepsActivity) {
        this.activity = prognosisStepsActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_PrognosisStepsActivity target = this.activity;
        // The injected flag stops a second injection if the context becomes available again, and
        // it is set before inject runs.
        if (!target.injected) {
            target.injected = true;
            ((PrognosisStepsInjector) target.generatedComponent()).inject((PrognosisStepsActivity) target);
        }
    }
}
