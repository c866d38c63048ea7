/*
 * Handles a tap on the option at a fixed index of a CustomerSatisfactionScale. The score is index
 * plus one. If a score listener is set, it is cast to NpsSurveyDialog, which stores the score as a
 * string, shows or hides its comment input and refreshes its submit state. Whether or not a
 * listener is set, each child of the options container is then activated only when its position
 * equals the clicked index, leaving just that option highlighted.
 */
package app.ui3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.i0_2;

import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;
import de.zalnolor.incontrol.commonui.views.CustomerSatisfactionScale;

import java.util.Iterator;


public final class ScaleOptionClickListener implements View.OnClickListener {
    public final CustomerSatisfactionScale scale;
    public final int index;

    @Override
    public final void onClick(View view) {
        CustomerSatisfactionScale scale = this.scale;
        int index = this.index;
        int defaultScore = CustomerSatisfactionScale.DEFAULT_SCORE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scale, "this$0");
        CustomerSatisfactionScale.ScoreSelectedListener scoreSelectedListener = scale.scoreListener;
        if (scoreSelectedListener != null) {
            // Example: index 2 gives score 3, which shows the comment input; index 3 gives score
            // 4, which hides it.
            int score = index + 1;
            // The cast throws ClassCastException for any other listener implementation.
            NpsSurveyDialog npsSurveyDialog = (NpsSurveyDialog) scoreSelectedListener;
            npsSurveyDialog.selectedScore = String.valueOf(score);
            // Scores below 4 show the comment input, higher ones hide and clear it
            if (score < 4) {
                npsSurveyDialog.binding.mFooter.setVisibility(0);
                npsSurveyDialog.binding.mInputLayout.setVisibility(0);
            } else {
                npsSurveyDialog.binding.mFooter.setVisibility(8);
                npsSurveyDialog.binding.mInputLayout.setVisibility(8);
                // Clearing drops any comment typed while a low score was selected.
                npsSurveyDialog.binding.mInputLayout.getEditText().getText().clear();
            }
            // Runs after both the score and the input have changed, so the submit state reflects
            // both.
            npsSurveyDialog.updateSubmitState();
        }
        ConstraintLayout optionsContainer = scale.binding.optionsContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionsContainer, "binding.optionsContainer");
        int i = 0;
        // Children are walked in container order, and i holds each child's position for comparison
        // with index.
        Iterator<View> it = androidx.core.view.ViewGroupKt.getChildren(optionsContainer).iterator();
        while (true) {
            Iterator<View> childIterator = it;
            if (childIterator.hasNext()) {
                Object next = childIterator.next();
                int nextIndex = i + 1;
                if (i >= 0) {
                    // Only the clicked option is marked as activated
                    ((View) next).setActivated(i == index);
                    i = nextIndex;
                } else {
                    i0_2.x0();
                    throw null;
                }
            } else {
                return;
            }
        }
    }

    public ScaleOptionClickListener(CustomerSatisfactionScale scale, int index) {
        this.scale = scale;
        this.index = index;
    }
}
