/*
 * Inflates a scale of option views into this layout and gives each option a click listener that
 * holds its index and this scale. Selected scores reach callers through scoreListener, which they
 * set directly or through setOnScoreSelectedListener.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.databinding.ConstraintBinding
import app.ui3.ScaleOptionClickListener
import io.reactivex.rxjava3.disposables.CompositeDisposable as Disposables

class CustomerSatisfactionScale(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0, 0) {

    @JvmField
    val binding: ConstraintBinding

    @JvmField
    var scoreListener: ScoreSelectedListener? = null

    /**
     * Disposed on detach; once disposed, a CompositeDisposable disposes anything added to it later
     * right away.
     */
    private val disposables = Disposables()

    init {
        binding = ConstraintBinding.inflate(LayoutInflater.from(context), this, true)

        // An option's index is its child position, so the layout's child order defines the scale;
        // its click marks it and hands the score (index + 1) to the survey.
        binding.optionsContainer.children.forEachIndexed { index, view ->
            view.setOnClickListener(ScaleOptionClickListener(this, index))
        }
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    fun setOnScoreSelectedListener(listener: ScoreSelectedListener) {
        // Writes the same field as the public scoreListener, so a later call replaces the earlier
        // listener.
        scoreListener = listener
    }

    /**
     * Receives the score picked on the scale.
     */
    interface ScoreSelectedListener {
        fun onScoreSelected(score: Int)
    }

    companion object {

        const val DEFAULT_SCORE = 0
    }
}
