package trackingconsent;

import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings.TrackingConsentSettingsDialogFragment;

/**
 * The fragment component as TrackingConsentSettingsDialogFragment sees it: the fragment's Hilt base
 * casts its component to this and hands itself over once, when it is first attached.
 */
public interface TrackingConsentSettingsDialogFragment_GeneratedInjector {

    void inject(TrackingConsentSettingsDialogFragment fragment);
}
