/*
 * Performs injection for a Hilt_HtmlAssetActivity when its context becomes available, by casting
 * its generated component to HtmlAssetInjector and passing the activity as an HtmlAssetActivity.
 */
package countertype;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.application.settings.Hilt_HtmlAssetActivity;
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;

public final class HtmlAssetInjectorCallback implements OnContextAvailableListener {
  public final Hilt_HtmlAssetActivity activity;

  public HtmlAssetInjectorCallback(Hilt_HtmlAssetActivity activity) {
    this.activity = activity;
  }

  @Override // OnContextAvailableListener
  public final void onContextAvailable(Context context) {
    Hilt_HtmlAssetActivity activity = this.activity;
    // Injects the activity only once
    if (!activity.injected) {
      // The flag is set before injecting, so any later context callback sees it and skips the
      // injection.
      activity.injected = true;
      ((HtmlAssetInjector) activity.generatedComponent()).injectHtmlAsset((HtmlAssetActivity) activity);
    }
  }
}
