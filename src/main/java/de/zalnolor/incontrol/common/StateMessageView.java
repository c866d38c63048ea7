package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;



import de.zalnolor.zuhauseplus.R;

import app.ui.widget.HideMessageRunnable;
import app.ui.widget.ResetMessageRunnable;
import app.ui.widget.ShowMessageRunnable;

/**
 * View, used to show messages inside a view.
 */
public class StateMessageView extends AppCompatTextView {

    // lock, used, to lock every thread, until, one thread is finished
    public final Object lock = new Object();

    /** Hides the message. */
    public final Runnable hideRunnable = () -> setVisibility(GONE);

    public StateMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Hidden at runtime until a show method runs; shown in the layout editor so the preview is
        // not empty.
        setVisibility(isInEditMode() ? VISIBLE : GONE);

        // Indices 0 and 1 below are positions in this styleable array, not attribute ids. With 0
        // for both default style arguments, only the XML attributes and theme supply values.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StateMessageView, 0, 0);
        if(array != null){
            // attribute 0: hide after duration
            if(array.hasValue(0) && array.getBoolean(0, false)){
                // The delay is computed from the text set through XML at construction time. A
                // later setText does not reschedule it.
                hideAfterDuration();
            }
            // attribute 1: message color
            if(array.hasValue(1)){
                int messageColor = array.getInt(1, 0);
                // Values other than 1 and 2 keep the existing background.
                switch(messageColor){
                    case 1:
                        setBackgroundColor(getResources().getColor(R.color.functional_warning));
                        break;
                    case 2:
                        setBackgroundColor(getResources().getColor(R.color.lime_green_50));
                        break;
                }
            }
            // Padding is applied only when the attribute array was obtained.
            int margin = getResources().getDimensionPixelSize(R.dimen.default_margin_scalable);
            int topMargin = getResources().getDimensionPixelSize(R.dimen.half_double_margin_scalable);
            setPadding(margin, topMargin, margin, topMargin);
            array.recycle();
        }

        setTextColor(getResources().getColor(R.color.status_text));
        // A tap on a shown message hides it; the hide runs after this click returns.
        setOnClickListener(v -> {
            if (getVisibility() == VISIBLE) {
                post(hideRunnable);
            }
        });
    }

    // at least one second, plus 200 ms per character of the text
    private int getDelayMillis() {
        // For a 5-character text this is 1000 + 5 * 200 = 2000 ms.
        return (getText() != null) ? (1000 + (getText().length() * 200)) : 1000;
    }

    public final void hideAfterDuration() {
        int delayMillis = getDelayMillis();
        // Dropping the pending hide first means repeated calls restart the countdown instead of
        // stacking several hides.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, delayMillis);
    }

    /**
     * Show a message of a specific <code>level</code>: 1 is 'success', 2 is 'warning' and 3 is 'error'.
     * <p>The view hides again after a delay period.</p>
     *
     * @param level   success, warning or error
     * @param message message to show
     */
    public final void show(int level, String message) {
        switch(level) {
            case 3:
                showError(message, true);
                break;
            case 2:
                showWarning(message, true);
                break;
            case 1:
                showSuccess(message, true);
                break;
            default:
                // Any level outside 1 to 3 is rejected with an AssertionError.
                throw new AssertionError();
        }
    }

    /**
     * Like {@link #show(int, String)}, with <code>hideAfterDelay</code> passed on; level 0 shows
     * no message: the view is hidden (OnboardingFragment's StateHidden).
     */
    public final void show(int level, String message, boolean hideAfterDelay) {
        switch(level) {
            case 0:
                hideRunnable.run();
                break;
            case 3:
                showError(message, hideAfterDelay);
                break;
            case 2:
                showWarning(message, hideAfterDelay);
                break;
            case 1:
                showSuccess(message, hideAfterDelay);
                break;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Show a message of <code>level 'success'</code>, and optionally hide the view after a delay.
     * If a message is already visible, this is tried again one second later.
     *
     * @param message        message to show
     * @param hideAfterDelay whether to hide the view after a delay or not
     */
    public final void showSuccess(String message, boolean hideAfterDelay) {
        synchronized(lock) {
            // A visible message is never overwritten. The new one is posted again after 1000 ms
            // instead.
            if(getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                setText(message);
                setBackgroundColor(getResources().getColor(R.color.lime_green_50));
                if(hideAfterDelay) {
                    // This runs after setText so the delay matches the new message length.
                    hideAfterDuration();
                }
            } else {
                postDelayed(new HideMessageRunnable(this, message, hideAfterDelay), 1000L);
            }
        }
    }

    /**
     * Show a message of <code>level 'warning'</code>, and optionally hide the view after a delay.
     * If a message is already visible, this is tried again one second later.
     *
     * @param message        message to show
     * @param hideAfterDelay whether to hide the view after a delay or not
     */
    public final void showWarning(String message, boolean hideAfterDelay) {
        synchronized(lock) {
            if(getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                setText(message);
                setBackgroundColor(getResources().getColor(R.color.functional_warning));
                if(hideAfterDelay) {
                    hideAfterDuration();
                }
            } else {
                postDelayed(new ShowMessageRunnable(this, message, hideAfterDelay), 1000L);
            }
        }
    }

    /**
     * Show a message of <code>level 'error'</code>, and optionally hide the view after a delay.
     * If a message is already visible, this is tried again one second later.
     *
     * @param message        message to show
     * @param hideAfterDelay whether to hide the view after a delay or not
     */
    public final void showError(final String message, boolean hideAfterDelay) {
        synchronized(lock) {
            if(getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                setText(message);
                setBackgroundColor(getResources().getColor(R.color.functional_error));
                if(hideAfterDelay) {
                    hideAfterDuration();
                }
            } else {
                postDelayed(new ResetMessageRunnable(this, message, hideAfterDelay), 1000L);
            }
        }
    }

    /** Shows a success message from a string resource; it hides after a delay. */
    public final void showSuccess(int resId) {
        showSuccess(getResources().getString(resId), true);
    }

    public final void showSuccessText(String message, boolean hideAfterDelay) {
        showSuccess(message, hideAfterDelay);
    }

    /** Shows an information as a title line above its text, in the success style. */
    public final void showInfo(String title, String text, boolean hideAfterDelay) {
        showSuccess(title + "\n" + text, hideAfterDelay);
    }

    public final void hide() {
        removeCallbacks(hideRunnable);
        setVisibility(GONE);
    }

}
