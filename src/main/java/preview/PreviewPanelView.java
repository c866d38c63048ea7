/*
 * Holds the views and state of a preview panel with popup windows and three option radio buttons,
 * and turns user choices into option indices sent to the controller through callback. Option
 * indices are 0 for in the works, 1 for launchpad and 2 for live. bindTid shows a TID and makes it
 * a share action that builds a monitor URL from the server host, workspace ID, snapshot and
 * current selection. buildSpannable formats list items as a styled label line with an optional
 * caption line beneath it.
 */
package preview;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.data.Logger;
import app.interaction.AppComponent;

import com.quatato.ActionQueue;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

import de.zalnolor.zuhauseplus.R;

import net.torranor.ServerConfig;

import okhttp3.HttpUrl;

import snapshot.SnapshotRequest;
import snapshot.SnapshotType;

import uri.UriWrapper;

import java.net.URISyntaxException;

public final class PreviewPanelView {
    public RadioGroup radioGroup;
    public PopupWindow topPopup;
    public PopupWindow bottomPopup;
    public TTFAppCompatRadioButton worksButton;
    public TTFAppCompatRadioButton launchpadButton;
    public TTFAppCompatRadioButton liveButton;
    public View dimView = null;
    public View rootView = null;
    public RadioCheckListener checkListener;
    public final PreviewCallback callback;
    public Context context;
    public boolean dismissed = false;
    public int selection = -1;
    /**
     * Reports only when the clicked button is now checked; a view that is none of the three
     * buttons reports nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (((TTFAppCompatRadioButton) view).isChecked()) {
                if (view.equals(PreviewPanelView.this.worksButton)) {
                    PreviewPanelView.this.callback.onOptionSelected(0);
                } else if (view.equals(PreviewPanelView.this.launchpadButton)) {
                    PreviewPanelView.this.callback.onOptionSelected(1);
                } else if (view.equals(PreviewPanelView.this.liveButton)) {
                    PreviewPanelView.this.callback.onOptionSelected(2);
                }
            }
        }
    };

    public final void bindTid(final String tid, final String str) {
        // The label is written before the empty check, so a null TID shows as "TID:  null" and no
        // click handler is attached.
        setText2(R.id.preview_panel_tid_text, "TID:  " + tid);
        if (tid == null || tid.isEmpty()) {
            return;
        }
        // Clicking the TID shares a link to its monitor page.
        this.rootView.findViewById(R.id.preview_panel_tid_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UriWrapper uri;
                AppComponent instance = AppComponent.getInstance();
                SnapshotType snapshotType = SnapshotType.LIVE;
                // Maps the selection to a snapshot type: 0 gives IN_THE_WORKS, 1 gives LAUNCHPAD,
                // and any other value, including the initial -1, keeps LIVE.
                if (PreviewPanelView.this.selection != 0) {
                    if (PreviewPanelView.this.selection == 1) {
                        snapshotType = SnapshotType.LAUNCHPAD;
                    }
                } else {
                    snapshotType = SnapshotType.IN_THE_WORKS;
                }
                ServerConfig serverConfig = ActionQueue.instance.getServerConfig();
                // Locks the same monitor as the synchronized setUrl, so the copy is not taken
                // while setUrl runs.
                synchronized (serverConfig) {
                    try {
                        uri = new UriWrapper(serverConfig.url);
                    } catch (URISyntaxException e) {
                        Logger.log(e);
                        uri = null;
                    }
                }
                SnapshotRequest request = new SnapshotRequest();
                String host = uri.uri.getHost();
                request.host = host;
                request.snapshot = str;
                request.snapshotType = snapshotType;
                // With no SDK config the workspace ID is empty. That value passes the null checks
                // below and leaves both workspace slots in the URL empty.
                AppComponent.SdkConfig config = instance.config;
                String workspaceId;
                if (config == null) {
                    workspaceId = "";
                } else {
                    workspaceId = config.pushToken;
                }
                request.workspaceId = workspaceId;
                request.tid = tid;
                // The checks run after the request is filled, so a null value throws
                // IllegalStateException before any URL is built or shared.
                if (host == null) {
                    throw new IllegalStateException("host == null");
                }
                if (workspaceId == null) {
                    throw new IllegalStateException("workspaceId == null");
                }
                if (tid == null) {
                    throw new IllegalStateException("tid == null");
                }
                if (str == null) {
                    throw new IllegalStateException("snapshot == null");
                }
                if (snapshotType == null) {
                    throw new IllegalStateException("snapshotType == null");
                }
                // The workspace ID fills both the path segment and the spaceId parameter; the
                // snapshot type's toString names the selected type.
                String url = String.format("https://%s/one/app/#/%s/test/monitor?tid=%s&snapshot=%s&spaceId=%s&autoRefresh&monitorMe=false&selectedSnapshotType=%s&panels=0:data_adapter:customerMetaData:default:,1:::default:,2:::default:&summaryPanelExpanded&ck=",
                        host, workspaceId, tid, str, workspaceId, snapshotType.toString());
                HttpUrl shareUrl = HttpUrl.parse(url);
                Intent intent = new Intent();
                // Sends the link as plain text through the system share action, started from the
                // panel's context.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareUrl.toString());
                intent.setType("text/plain");
                PreviewPanelView.this.context.startActivity(intent);
            }
        });
    }

    public final void setText2(int id, String str) {
        // Does nothing once dismiss has cleared rootView, so updates that arrive after teardown
        // are dropped; String.valueOf turns null into the text "null".
        if (this.rootView != null) {
            ((AppCompatTextView) this.rootView.findViewById(id)).setText(String.valueOf(str));
        }
    }

    public PreviewPanelView(PreviewPanelController previewPanelController) {
        this.callback = previewPanelController;
    }

    public final SpannableStringBuilder buildSpannable(int titleId, int subtitleId) {
        // An ID of -1 means no text and becomes an empty string instead of a resource lookup.
        return buildSpannableText(titleId == -1 ? "" : this.context.getString(titleId), subtitleId == -1 ? "" : this.context.getString(subtitleId));
    }

    public final SpannableStringBuilder buildSpannableText(String str, String str2) {
        SpannableStringBuilder spannableStringBuilder;
        // The caption counts only when it is non-null and non-empty; otherwise the label span
        // covers the whole text.
        boolean z = str2 != null && str2.length() > 0;
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.th_preview_bottom_list_item_line_height_extra);
        LineHeightSpacingSpan lineHeightSpacingSpan = new LineHeightSpacingSpan(dimensionPixelSize);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this.context, R.style.QuatatoPreview_ListItem_TextSpannable_Label);
        int length = str.length();
        int length2 = str.length();
        if (z) {
            str = str + "\n" + str2;
            // Label spans end at the first newline. For example, "Live" and "Now" give
            // "Live\nNow", with the label over 0 to 4 and the caption over 4 to 8.
            length = str.indexOf(10);
            length2 = str.length();
        }
        spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(textAppearanceSpan, 0, length, 0);
        // Extra line height is applied only to the label range, which widens the gap beneath the
        // label line.
        spannableStringBuilder.setSpan(lineHeightSpacingSpan, 0, length, 0);
        if (z) {
            spannableStringBuilder.setSpan(new TextAppearanceSpan(this.context, R.style.QuatatoPreview_ListItem_TextSpannable_Caption), length, length2, 0);
        }
        return spannableStringBuilder;
    }
}
