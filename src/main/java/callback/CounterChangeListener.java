package callback;

import app.ui.common.IndexListener;

/**
 * Generated callback of the bindings: hands the new value of a counter field to its binding.
 */
public final class CounterChangeListener implements IndexListener {
    public final CounterChangeHandler mListener;

    public CounterChangeListener(CounterChangeHandler listener) {
        mListener = listener;
    }

    @Override
    public void onIndexChanged(int index) {
        mListener.onCounterChange(index);
    }

    public interface CounterChangeHandler {
        void onCounterChange(int value);
    }
}
