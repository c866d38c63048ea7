// Stand-in for the Quatato feedback SDK's region name dialog (the SDK is not served; its files in
// the tree set regionOverlay): renames the selected interaction region through the design-time
// API; when the answer is in, the overlay is rebuilt (RegionNameRunnable).
package com.quatato.popover;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

import app.data.ErrorHandlerBase;
import app.data.Logger;
import app.highlight.HighlightOverlay;
import app.interaction.AppComponent;
import de.zalnolor.zuhauseplus.R;
import ui.region.RegionNameRunnable;

public class EditRegionNameDialog extends DialogFragment {
    public HighlightOverlay regionOverlay;
    public String interactionId;
    public String name;

    /**
     * Builds the dialog with the overlay, interaction id and starting name set on its fields; the
     * caller still has to show it.
     */
    public static EditRegionNameDialog create(HighlightOverlay overlay, String interactionId, String name) {
        EditRegionNameDialog dialog = new EditRegionNameDialog();
        dialog.regionOverlay = overlay;
        dialog.interactionId = interactionId;
        dialog.name = name;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field starts with the current name; OK passes its text to rename, and Cancel only
        // closes the dialog.
        final EditText input = new EditText(getActivity());
        input.setText(name);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.th_edit_region_name_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rename(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Sends the new name to the session's API and, on success, posts a RegionNameRunnable for this
     * dialog to the UI thread. It returns without a request if the component is not initialized,
     * the session has no API, or no interaction id was set.
     */
    public void rename(String newName) {
        AppComponent component = AppComponent.getInstance();
        if (!component.initialized || component.getSession().api == null || interactionId == null) {
            return;
        }
        // The activity is read before the request, so the callback can still post to its UI thread
        // after the dialog has closed; if it is null, the overlay is not rebuilt.
        final android.app.Activity activity = getActivity();
        component.getSession().api.editInteractionRegionName(interactionId, newName, new NetworkOperationCallback() {
            @Override
            public void onSuccess(Object response) {
                if (activity != null) {
                    activity.runOnUiThread(new RegionNameRunnable(EditRegionNameDialog.this));
                }
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                // A failed rename is only logged, and the overlay keeps the old name.
                Logger.error("Region not renamed: " + ErrorHandlerBase.describe(error));
            }
        });
    }
}
