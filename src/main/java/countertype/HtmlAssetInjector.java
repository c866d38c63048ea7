/*
 * Declares one method that receives an HtmlAssetActivity to inject into.
 */
package countertype;

import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;

public interface HtmlAssetInjector {
  void injectHtmlAsset(HtmlAssetActivity htmlAssetActivity);
}
