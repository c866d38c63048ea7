package mellafen;

import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivity;

/**
 * The activity component as MellaFenEditActivity sees it: its context listener casts the component
 * to this and hands the activity over once.
 */
public interface MellaFenEditActivityInjector {

    void inject(MellaFenEditActivity activity);
}
