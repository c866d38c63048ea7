/*
 * Stepper for a meter value: two image buttons beside a MeterEditText step the integer in the
 * field by fineStep per tap. A step that would cross minValue or maxValue is dropped. Touches on
 * both buttons go to a MeterEditTouchListener built with this view, and each button carries its
 * Direction as a tag. RepeatRunnable, posted on handler, steps repeatedly using the shared fields
 * direction, fineMode, longPressed and repeating, switching to coarse steps and shortening its
 * delay. The value lives only as text in the field.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import de.zalnolor.zuhauseplus.R;

import app.databinding.MeterInputBinding;

import app.ui.widget.MeterEditTouchListener;

public class MeterEditView extends RelativeLayout {

    public static final int UNSET = 0;
    public int coarseStep = 10;
    public int fineStep = 1;
    public long repeatInterval = 15;
    /**
     * 5 with the default repeat interval of 15.
     */
    public long initialInterval = repeatInterval/3;
    /**
     * Shared by all instances: 150, compared against elapsed in RepeatRunnable.
     */
    public static long accelerationLimit = 10 * 15;
    public long elapsed = 0;

    public int maxValue = Integer.MAX_VALUE;
    public int minValue = 1;

    public ImageView upButton;
    public ImageView downButton;
    public MeterEditText valueField;

    public enum Direction { UP, DOWN };
    public Direction direction = Direction.UP;
    public MeterEditTouchListener touchListener;

    /**
     * Bound to the looper of the thread that builds the view.
     */
    public Handler handler = new Handler();
    public RepeatRunnable repeatRunnable = new RepeatRunnable();
    public boolean repeating = false;
    public boolean fineMode = true;
    public boolean longPressed = false;

    public MeterEditView(final Context context, final AttributeSet attrs) {
        super(context, attrs, UNSET);
        touchListener = new MeterEditTouchListener(this);
        if (!isInEditMode()) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            MeterInputBinding binding = DataBindingUtil.inflate(inflater, R.layout.meter_edit_view, this, true);

            upButton = binding.startIcon;
            downButton = binding.endIcon;
            valueField = binding.meterInput;

            // A tap steps by fineStep only while no long press is in progress.
            downButton.setOnClickListener(v -> {
                if (!longPressed) {
                    applyStep(Direction.UP, fineStep);
                }
            });
            upButton.setOnClickListener(v -> {
                if (!longPressed) {
                    applyStep(Direction.DOWN, fineStep);
                }
            });

            // downButton carries the initial direction, UP, matching its click; upButton carries
            // DOWN.
            downButton.setTag(direction);
            downButton.setOnTouchListener(touchListener);

            upButton.setTag(Direction.DOWN);
            upButton.setOnTouchListener(touchListener);
        }
    }

    public final void applyStep(Direction dir, int step) {
        int value = getData();
        if (dir == Direction.UP) {
            // The step is dropped, not clamped: 995 plus 10 with a maximum of 1000 stays 995.
            if (value + step <= maxValue) {
                setData(value + step);
            }

        } else {
            if (value - step >= minValue) {
                setData(value - step);
            }
        }

    }

    public int getData() {
        // An empty or non-numeric field counts as 0.
        int value = 0;
        try {
            String sValue = valueField.getText().toString();
            value = Integer.valueOf(sValue);
        } catch (NumberFormatException ex) {
            value = 0;
        }
        return value;
    }

    public void setData(int value) {
        valueField.setText(String.valueOf(value));
    }

    public void setMaxLength(int maxLength) {
        valueField.setMaxLength(maxLength);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    // Repeats the step while a button is held, switching to coarse steps and speeding up over time
    private class RepeatRunnable implements Runnable {

        @Override
        public final void run() {
            longPressed = true;
            // Coarse mode starts only on a run where repeatInterval equals initialInterval, and it
            // happens once per fineMode reset.
            if (initialInterval == repeatInterval && fineMode) {
                fineMode = false;
                int value = getData();
                // end fine mode
                setData(value - (value % 10));
                repeatInterval = 15;
            }
            int step = fineMode ? fineStep : coarseStep;
            applyStep(direction, step);
            // Adds the delay of this run, repeatInterval times 10.
            elapsed += repeatInterval * 10;

            // accelerate
            if (elapsed >= accelerationLimit) {
                // Keeps the interval at 2 or more, so the delay never drops below 20 ms.
                if (repeatInterval -1 > 1) {
                    repeatInterval--;
                }
                elapsed = 0;
            }

            // Re-posts itself only while repeating is true.
            if (repeating) {
                handler.postDelayed(this, repeatInterval * 10);
            }
        }
    }


}
