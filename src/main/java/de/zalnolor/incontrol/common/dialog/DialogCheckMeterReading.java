/*
 * Dialog view that shows one or two meter readings with a message and two buttons, filled in from
 * the extras bundle when attachActivity is called. The base class records the activity first. Then
 * the layout is inflated into this view and its parts are stored in public fields that subclasses
 * such as DialogFailedSaveMeterReading change afterwards. The buttons' listeners receive this
 * dialog, and dismissDialog closes it through the base class.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogBaseBinding2;
import de.zalnolor.incontrol.common.MeterTextView;
import de.zalnolor.zuhauseplus.R;

import dialog.handlers.CheckReadingClickListener;
import dialog.handlers.SaveReadingClickListener;

import app.consumption4.DensityUtils;

import app.tracking.TrackingController;

/**
 * Dialog, used, to check, whether the given meter reading data is correct or not.
 *
 * <pre>
 *  {@link #titleView}:             Title
 *  {@link #ntMeterContainer}:      Low level tariff meter container.
 *  {@link #htMeterContainer}:      High level tariff meter container
 *  {@link #messageView}:           User message
 *  {@link #secondaryButton}:       Button with secondary option
 *  {@link #primaryButton}:         Button with primary option
 *  {@link #firstIcon}:             Image
 *  {@link #secondIcon}:            Icon
 * </pre>
 *
 */
public class DialogCheckMeterReading extends DialogDefaultView {

    public TextView titleView;
    public FrameLayout ntMeterContainer;
    public FrameLayout htMeterContainer;
    public TextView messageView;
    public Button secondaryButton;
    public Button primaryButton;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public TrackingController trackingController;

    public DialogCheckMeterReading(Context context) {
        super(context);
    }

    @Override
    public void attachActivity(Activity activity, Bundle extras) {
        super.attachActivity(activity, extras);
        // Inflated with attachToParent true, so the layout becomes a child of this view. The
        // extras must be non-null, since they are read without a check.
        DialogBaseBinding2 v = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_view_check_meterreading, this, true, null);
        titleView = v.title;
        ntMeterContainer = v.bottomContainer;
        htMeterContainer = v.imageContainer;
        messageView = v.message;
        // The field names and the binding names cross over: secondaryButton holds the layout's
        // primaryButton and primaryButton its secondaryButton. The meter containers map to
        // bottomContainer (nt) and imageContainer (ht).
        secondaryButton = v.primaryButton;
        primaryButton = v.secondaryButton;
        firstIcon = v.image;
        secondIcon = v.icon;

        secondaryButton.setOnClickListener(new CheckReadingClickListener(this));
        primaryButton.setOnClickListener(new SaveReadingClickListener(this));

        // getBoolean defaults to false, so a missing "double_meter" also hides the second
        // container.
        if (!extras.getBoolean("double_meter")) {
            ntMeterContainer.setVisibility(GONE);
        }

        // Each reading is optional, and an absent key leaves the layout's own text in place.
        if (extras.containsKey("ht_value"))
            ((MeterTextView) htMeterContainer.findViewById(R.id.meterdata)).setText(DensityUtils.format(extras.getInt("ht_value")));

        if (extras.containsKey("nt_value"))
            ((MeterTextView) ntMeterContainer.findViewById(R.id.meterdata)).setText(DensityUtils.format(extras.getInt("nt_value")));

        if (extras.containsKey("message"))
            messageView.setText(extras.getString("message"));

        // Without "can_save" the save button stays hidden.
        boolean editable = extras.getBoolean("can_save");

        primaryButton.setVisibility(editable ? VISIBLE : GONE);
    }

    /**
     * DialogFailedSaveMeterReading overrides this to also set a result code before closing.
     */
    public void dismissDialog() {
        closeActivity();
    }
}
