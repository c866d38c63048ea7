/*
 * View binding for one meter reading counter row. inflate builds the row and hands it to bind,
 * which looks up the title and subtitle texts by id and wraps them together with the root. No data
 * is set here; callers write the texts themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * View binding of meter_reading_mella_fen: one counter value of a meter reading row, with its
 * tariff and OBIS code below.
 */
public final class MeterReadingMellaFenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public MeterReadingMellaFenBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeterReadingMellaFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // parameters. The root is added afterwards only when attachToParent is set.
        View root = inflater.inflate(R.layout.meter_reading_mella_fen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeterReadingMellaFenBinding bind(@NonNull View rootView) {
        // The root must be the LinearLayout of meter_reading_mella_fen, or the cast fails; the two
        // texts are looked up by id beneath it.
        return new MeterReadingMellaFenBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.subtitle_text));
    }
}
