/*
 * Callback interface with one method that is handed a TrackingConsentPreviewDialogFragment and
 * returns nothing.
 */
package app.callbacks.preview;

import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment;

public interface PreviewCallback {
    void onPreviewShown(TrackingConsentPreviewDialogFragment trackingConsentPreviewDialogFragment);
}
