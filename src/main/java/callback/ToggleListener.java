package callback;

import android.widget.CompoundButton;

/**
 * Generated callback of the bindings: hands a switch's new checked state to its binding together
 * with the id of the expression it belongs to.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleHandler mListener;

    public final int mSourceId;

    public ToggleListener(ToggleHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onToggleChange(mSourceId, callbackArg_1);
    }

    public interface ToggleHandler {
        void onToggleChange(int sourceId, boolean checked);
    }
}
