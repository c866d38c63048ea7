package trackingsettings;

import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment;

/**
 * The fragment component as TrackingSettingsFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface TrackingSettingsInjector {

    void inject(TrackingSettingsFragment fragment);
}
