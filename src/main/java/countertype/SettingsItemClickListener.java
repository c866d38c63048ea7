/*
 * Starts a settings screen on click, chosen by kind. Kind 0 opens HtmlAssetActivity showing
 * terms.html with the terms title, and every other value opens MeterConfigurationActivity. Both
 * branches use the same slide-up and zoom-exit transition.
 */
package countertype;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;
import de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity;
import de.zalnolor.zuhauseplus.R;

public final class SettingsItemClickListener implements View.OnClickListener {

    public final int kind;
    public final FragmentActivity activity;

    public SettingsItemClickListener(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Shows the terms page
                Activity activity = this.activity;
                Intent intent = new Intent(activity, HtmlAssetActivity.class);
                // HtmlAssetActivity gets the asset file name and a string resource id for its
                // title under these two extra keys.
                intent.putExtra("filename", "terms.html");
                intent.putExtra("title_res", R.string.terms_title);
                activity.startActivity(intent);
                // Called right after startActivity so this animation pair replaces the default
                // transition.
                activity.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
                return;
            }
            // Any kind other than 0, for example 1, opens meter configuration.
            default: {
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, MeterConfigurationActivity.class));
                activity.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
                return;
            }
        }
    }
}
