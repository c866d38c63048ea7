/*
 * A seek-bar score picker whose thumb is a rendered image of a score. Construction inflates the
 * scale layout into this view, and a thumb layout that is never attached. It pads the seek bar,
 * installs a thumb for score 0 with alpha 0, and passes seek events to a change listener built
 * with this scale. Each call to createThumbDrawable renders the detached thumb layout into a new
 * bitmap. scoreListener is only stored here.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import databinding.NpsScaleBinding;
import databinding.NpsScaleThumbBinding;

public class NpsScale extends ConstraintLayout {
    public static final int INITIAL_SCORE = 0;

    public final NpsScaleBinding binding;
    public final NpsScaleThumbBinding thumbBinding;
    public OnScoreSelectedListener scoreListener;

    public NpsScale(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.binding = (NpsScaleBinding) ViewDataBinding.O(
                LayoutInflater.from(context),
                R.layout.nps_scale,
                this,
                true,
                null
        );

        // With no parent and no attach, this layout never appears on screen. It only serves as a
        // template that is drawn into bitmaps.
        this.thumbBinding = (NpsScaleThumbBinding) ViewDataBinding.O(
                LayoutInflater.from(context),
                R.layout.nps_scale_thumb,
                null,
                false,
                null
        );

        // The start and end use the same horizontal padding, the top is zero, and the bottom gets
        // its own dimension.
        binding.seekBar.setPaddingRelative(
                getResources().getDimensionPixelSize(R.dimen.nps_scale_thumb_padding_horizontal),
                0,
                getResources().getDimensionPixelSize(R.dimen.nps_scale_thumb_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.nps_scale_thumb_padding_bottom));

        binding.seekBar.setThumb(createThumbDrawable(INITIAL_SCORE));
        // Alpha 0 makes the initial thumb fully transparent.
        binding.seekBar.getThumb().setAlpha(0);
        binding.seekBar.setOnSeekBarChangeListener(new NpsScaleSeekBarChangeListener(this));
    }

    public final BitmapDrawable createThumbDrawable(int score) {
        View thumb = thumbBinding.e_4;
        thumbBinding.scoreText.setText(String.valueOf(score));
        // Unspecified specs let the thumb take its natural size, and that measured size then sets
        // the bitmap's size.
        thumb.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(thumb.getMeasuredWidth(), thumb.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Layout must run before draw so the child views get positions inside the measured bounds.
        thumb.layout(0, 0, thumb.getMeasuredWidth(), thumb.getMeasuredHeight());
        thumb.draw(new Canvas(bitmap));

        return new BitmapDrawable(getResources(), bitmap);
    }

    public void setMaxScoreLabel(String label) {
        binding.maxScoreLabel.setText(label);
    }

    public void setMinScoreLabel(String label) {
        binding.minScoreLabel.setText(label);
    }

    public void setOnScoreSelectedListener(OnScoreSelectedListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public interface OnScoreSelectedListener {
    }
}
