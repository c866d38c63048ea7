package app.meterreading5;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;

/**
 * The activity component as AddMeterReadingActivity sees it: its context listener casts the
 * component to this and hands the activity over once.
 */
public interface AddMeterReadingActivityInjector {

    void inject(AddMeterReadingActivity activity);
}
