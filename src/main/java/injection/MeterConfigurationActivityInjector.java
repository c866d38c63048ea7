package injection;

import de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity;

/**
 * The activity component as MeterConfigurationActivity sees it: its context listener casts the
 * component to this and hands the activity over once.
 */
public interface MeterConfigurationActivityInjector {

    void inject(MeterConfigurationActivity activity);
}
