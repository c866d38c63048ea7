package countertype;

import de.zalnolor.incontrol.application.settings.Hilt_HtmlAssetActivity;
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;

import injection.InjectionListener;

/**
 * Injects the activity through its component when injection becomes possible.
 */
public final class HtmlAssetInjectorCallback implements InjectionListener {
  public final Hilt_HtmlAssetActivity activity;

  public HtmlAssetInjectorCallback(Hilt_HtmlAssetActivity activity) {
    this.activity = activity;
  }

  @Override // injection.InjectionListener
  public final void onInjectionReady() {
    Hilt_HtmlAssetActivity activity = this.activity;
    // Injects the activity only once
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated callback skips injection.
      activity.injected = true;
      ((HtmlAssetInjector) activity.component()).injectHtmlAsset((HtmlAssetActivity) activity);
    }
  }
}
