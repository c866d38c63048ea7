/*
 * Builds and shows either a loading dialog with a progress bar or an alert with title, message, a
 * confirm button and an optional cancel button, each inflated from a themed layout. show stores
 * the activity and view, creates a non-cancelable AlertDialog and wires listeners only for the
 * alert form. The loading flag and the texts are read inside show, so they must be set before
 * calling it. While an alert is visible, the active queue overlay's chip container is hidden, and
 * DismissListener shows it again under stricter conditions.
 */
package app.data;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.dradanex.DradaNexOverlay;
import app.util.ThemeUtils;
import com.quatato.ActionQueue;
import de.zalnolor.zuhauseplus.R;

public final class DialogHelper {

    public AlertDialog dialog;
    public Activity activity;
    public View view;

    public String title;
    public String message;
    public String positiveText;
    public String cancelText;
    public PositiveCallback positiveCallback;
    public DismissCallback dismissCallback;
    public boolean loading = false;

    /**
     * Both button texts start empty, so show falls back to the platform OK label and leaves the
     * cancel button out.
     */
    public DialogHelper() {
        positiveText = "";
        cancelText = "";
    }

    public DialogHelper(String title, String message, String positiveText, String cancelText) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.cancelText = cancelText;
    }

    /* ******************************** public methods ********************************** */

    public final void dismiss() {
        // Only a dialog that is currently showing is dismissed, and any exception thrown by
        // dismiss is logged instead of propagating.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    public final void show(Activity activity) {
        this.activity = activity;
        // check loading status
        if (loading) {
            // set view
            view = LayoutInflater.from(ThemeUtils.createThemedContext(activity)).inflate(R.layout.th_layout_dialog_loading, null);
            // modify style up to lollipop mr1
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Black is the fallback tint when resolving thProgressBarIndicatorColor throws; on
                // success tv.data holds the resolved color.
                int indeterminateTint = activity.getResources().getColor(android.R.color.black);
                try {
                    TypedValue tv = new TypedValue();
                    ThemeUtils.createThemedContext(activity).getTheme().resolveAttribute(R.attr.thProgressBarIndicatorColor, tv, true);
                    indeterminateTint = tv.data;
                } catch (Exception e) {
                    Logger.logException(e);
                    Logger.logWarning("Could not apply dialog indeterminate tint.");
                }

                ProgressBar progressBar = view.findViewById(R.id.oneres_loading_dialog_progress_bar);
                Drawable progressIndeterminateDrawable = progressBar.getIndeterminateDrawable();
                // SRC_IN recolors the spinner with the tint; this runs only on API 22 and lower.
                progressIndeterminateDrawable.setColorFilter(indeterminateTint, PorterDuff.Mode.SRC_IN);
            }
        } else {
            // set view
            view = LayoutInflater.from(ThemeUtils.createThemedContext(activity)).inflate(R.layout.th_layout_dialog_alert, null);
            AppCompatTextView dialogTitleTextView = view.findViewById(R.id.dialog_title);
            AppCompatTextView dialogMessageTextView = view.findViewById(R.id.dialog_message);
            dialogTitleTextView.setText(title);
            dialogMessageTextView.setText(message);

            // positive Button
            view.findViewById(R.id.btn_positive).setVisibility(View.VISIBLE);
            AppCompatButton positiveBtn = view.findViewById(R.id.btn_positive);
            // An empty positiveText falls back to the platform OK string.
            positiveBtn.setText(positiveText.equals("") ? activity.getString(android.R.string.ok) : positiveText);
        }

        // build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(ThemeUtils.createThemedContext(activity), R.style.QuatatoAlert);
        // Back press and outside touches cannot close it, so an alert closes only through its
        // buttons and a loading dialog only through dismiss().
        builder.setCancelable(false);
        builder.setView(view);
        dialog = builder.create();

        // set listeners if not loading
        if (!loading) {
            // setup dialog listener
            dialog.setOnDismissListener(new DismissListener(dismissCallback));

            // button listeners
            view.findViewById(R.id.btn_positive).setOnClickListener(new ButtonClickListener(dialog, positiveCallback));

            // check if we also need a cancel button
            if (!cancelText.isEmpty()) {
                // The cancel button passes no callback, so it only dismisses; the dismiss listener
                // still runs dismissCallback.
                view.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                AppCompatTextView cancelBtn = view.findViewById(R.id.btn_cancel);
                cancelBtn.setText(cancelText);
                view.findViewById(R.id.btn_cancel).setOnClickListener(new ButtonClickListener(dialog, null));
            }
        }

        // check if window is active at this time:
        if (dialog.getWindow() == null) return;
        // For a finishing activity nothing is shown, but dialog stays assigned, and dismiss() then
        // finds it not showing and does nothing.
        if (!activity.isFinishing()) {
            dialog.show();

            // dradanex
            if (!loading && ActionQueue.getActive() != null) {
                // Only alerts hide the chip container; a loading dialog leaves it as it is.
                DradaNexOverlay po = (DradaNexOverlay) ActionQueue.getActive().overlay;
                if (po != null && !po.hidden && !po.disabled) {
                    po.chipContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /* ******************************** helper classes ********************************** */

    // dismisses the dialog on button click and invokes the callback once
    public static final class ButtonClickListener implements View.OnClickListener {
        public AlertDialog dialog;
        public PositiveCallback callback;

        public ButtonClickListener(AlertDialog dialog, PositiveCallback callback) {
            this.dialog = dialog;
            this.callback = callback;
        }

        @Override
        public final void onClick(View view) {
            dialog.dismiss();

            // callback on positive button click
            if (callback != null) {
                callback.invoke();
                callback = null;
            }
        }
    }

    public static final class DismissListener implements DialogInterface.OnDismissListener {
        public DismissCallback callback;

        public DismissListener(DismissCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {

            // callback on dismiss
            if (callback != null) {
                // Clearing the callback after the first call means a repeated onDismiss cannot
                // invoke it again.
                callback.invoke();
                callback = null;
            }

            // dradanex
            if (ActionQueue.getActive() != null) {
                DradaNexOverlay po = (DradaNexOverlay) ActionQueue.getActive().overlay;
                // The container returns only if the overlay is not hidden, disabled, kept hidden
                // or busy, which is more than show() checked before hiding it.
                if (po != null && !po.hidden && !po.disabled && !po.keepHidden && !po.busy) {
                    po.chipContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public interface PositiveCallback {
        void invoke();
    }

    public interface DismissCallback {
        void invoke();
    }
}
