package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.databinding.ConstraintBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable as Disposables

class CustomerSatisfactionScale(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0, 0) {

    private val binding: ConstraintBinding

    private var scoreListener: ScoreSelectedListener? = null

    private val disposables = Disposables()

    init {
        binding = ConstraintBinding.inflate(LayoutInflater.from(context), this, true)

        // A score is the option's child position, so the first option is 0 and the layout's child
        // order defines the scale.
        binding.optionsContainer.children.forEachIndexed { score, view ->
            view.setOnClickListener {
                // Clicks before a listener is set are dropped.
                scoreListener?.onScoreSelected(score)
            }
        }
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Replaces any previous listener; only one is held.
     */
    fun setOnScoreSelectedListener(listener: ScoreSelectedListener) {
        scoreListener = listener
    }

    interface ScoreSelectedListener {
        fun onScoreSelected(score: Int)
    }

    companion object {

        const val DEFAULT_SCORE = 0
    }
}
