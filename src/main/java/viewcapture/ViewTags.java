// Stand-in for the Quatato feedback SDK's view tags (the SDK is not served): a list view's capture
// info, and the listener wrapper the SDK put on a view.
package viewcapture;

import android.view.View;

import app.views.ViewInfo;
import de.zalnolor.zuhauseplus.R;

public final class ViewTags {
    public static ViewInfo getInfo(View view) {
        Object info = view.getTag(R.id.th_view_info_tag_key);
        return info instanceof ViewInfo ? (ViewInfo) info : null;
    }

    public static void setInfo(View view, ViewInfo info) {
        view.setTag(R.id.th_view_info_tag_key, info);
    }

    public static void setDelegate(View view, boolean wrapped, Object listener) {
        view.setTag(R.id.th_delegate_tag_key, wrapped ? listener : null);
    }
}
