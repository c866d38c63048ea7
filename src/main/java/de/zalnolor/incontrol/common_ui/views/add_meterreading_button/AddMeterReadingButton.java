/*
 * Shows one action button from an inflated layout. Each show call looks the button up again, hides
 * it and clears its accessibility description, then applies label, enabled state and click
 * handler, and finally makes it visible with the given description. The enter-meter-reading
 * variant passes a fixed label to the general method.
 */
package de.zalnolor.incontrol.common_ui.views.add_meterreading_button;

import aa.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.zalnolor.zuhauseplus.R;

import j$.util.function.Consumer;

import nh.MeterReadingHandler;

public class AddMeterReadingButton extends ConstraintLayout {

    public static final int DEFAULT_INDEX = 0;
    public Button button;

    public AddMeterReadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.element_add_meterreading_buttons, this);
    }

    /**
     * Resets the button to hidden with no content description, so each show call starts from the
     * same state. The lookup relies on the constructor having inflated the layout.
     */
    private Button getButton() {
        Button button = findViewById(R.id.submit_meter_reading_button);
        button.setVisibility(INVISIBLE);
        button.setContentDescription(null);
        return button;
    }

    public final void showButton(@StringRes int buttonLabel, Consumer mrHandler,
                                 boolean enableButton, CharSequence infoCard) {
        button = getButton();
        button.setText(buttonLabel);
        button.setEnabled(enableButton);
        // The lambda hands the clicked view to the handler. Visibility is switched on only after
        // label, enabled state and listener are in place.
        ViewUtils.setOnClickListener(view -> mrHandler.accept(view), button);
        button.setVisibility(VISIBLE);
        button.setContentDescription(infoCard);
    }

    public final void showEnterMeterReadingButton(MeterReadingHandler handler, boolean enableButton,
                                                  boolean useDefaultIndex, CharSequence infoCard) {
        showButton(R.string.button_label_enter_new_meter_reading, handler, enableButton, infoCard);
    }
}
