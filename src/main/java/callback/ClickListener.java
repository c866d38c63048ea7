package callback;

import android.view.View;

/**
 * Generated callback of the bindings: hands a view's click to its binding together with the id of
 * the click expression it belongs to, so one binding can serve several clickable views.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler mListener;

    public final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }

    public interface ClickHandler {
        void onClick(int sourceId);
    }
}
