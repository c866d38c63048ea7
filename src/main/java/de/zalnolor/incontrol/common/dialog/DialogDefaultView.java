/*
 * Base view for dialogs hosted by an activity. attachActivity records the activity and, if the
 * bundle asks for it, reports an answer at once; closeActivity closes the activity. Both act only
 * when the activity implements DialogController and otherwise do nothing. Subclasses call
 * super.attachActivity before inflating, so their handlers already know the activity.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import dialog.handlers.DialogController;

import java.util.function.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.ui2.ViewClickExtensionsKt;

public abstract class DialogDefaultView extends RelativeLayout {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public Activity activity;

    /**
     * Closes the dialog's activity, for buttons that only close.
     */
    public final View.OnClickListener closeDialogHandler = v -> closeActivity();

    public DialogDefaultView(Context context) {
        this(context, null, 0, 0);
    }

    public DialogDefaultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The consumer always receives null, for actions that need no value.
     */
    public static void bindClick(View view, Consumer data) {
        ViewClickExtensionsKt.setOptionalClickListener(view, v -> data.accept(null));
    }

    private void setActionRequired(boolean confirm) {
        if (null != activity && activity instanceof DialogController) {
            DialogController dialogInstance = (DialogController) activity;
            if (confirm) {
                dialogInstance.onConfirm();
            } else {
                dialogInstance.onRetry();
            }
        }
    }

    public final void closeActivity() {
        if (null != activity && activity instanceof DialogController) {
            DialogController dialogInstance = (DialogController) activity;
            dialogInstance.close();
        }
    }

    public void attachActivity(Activity activity, Bundle bundle) {
        this.activity = activity;
        // An "action_required" of true calls onConfirm and false calls onRetry, during attachment
        // rather than on a click. Without the key neither runs. The bundle must be non-null.
        if (bundle.containsKey("action_required")) {
            setActionRequired(bundle.getBoolean("action_required"));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Subclasses that keep their own disposables dispose them first and then call this.
        disposables.dispose();

        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }
}
