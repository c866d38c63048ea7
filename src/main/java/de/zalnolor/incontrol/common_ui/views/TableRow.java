/*
 * A constraint-layout row that holds a key label and, beside it, either a value view or a
 * placeholder label. The constructor creates the key and placeholder views once, each with a
 * generated id. applyConstraints clears the row, adds the two given views and places them through
 * a constraint set. setValue swaps in a view supplied by the caller and applies the constraints
 * again with it.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import de.zalnolor.zuhauseplus.R;

public class TableRow extends ConstraintLayout {
    public AppCompatTextView keyView;
    public AppCompatTextView valueView;
    public AppCompatTextView placeholderView;

    public TableRow(Context context) {
        super(context, null, 0);

        keyView = new AppCompatTextView(new ContextThemeWrapper(getContext(), R.style.Enbw_Mobile_P1), null, 0);
        keyView.setLayoutParams(new ConstraintLayout.b_2());
        // The constraints refer to views by id, so each view created here gets a generated id.
        keyView.setId(View.generateViewId());

        placeholderView = new AppCompatTextView(new ContextThemeWrapper(getContext(), R.style.Enbw_Mobile_T5), null, 0);
        placeholderView.setLayoutParams(new ConstraintLayout.b_2());
        placeholderView.setId(View.generateViewId());
        // The placeholder text comes from a string resource and is shown only when a row is built
        // without a value.
        placeholderView.setText(R.string.missing_value_placeholder);

    }

    /**
     * Because all children are removed first, each call leaves exactly the two given views, and
     * calling it again replaces the pair.
     */
    public void applyConstraints(AppCompatTextView leftView, AppCompatTextView rightView) {
        removeAllViews();
        addView(leftView);
        addView(rightView);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.c(this);
        constraintSet.d(leftView.getId(), 6, ConstraintSet.PARENT_ID, 6);
        constraintSet.d(leftView.getId(), 3, ConstraintSet.PARENT_ID, 3);
        constraintSet.d(rightView.getId(), 4, leftView.getId(), 4);
        constraintSet.d(rightView.getId(), 7, ConstraintSet.PARENT_ID, 7);
        constraintSet.a(this);
    }

    public void setKey(String label) {
        keyView.setText(label);
    }

    /**
     * The view's layout params and id are replaced, so it needs no id or params beforehand.
     */
    public void setValue(AppCompatTextView view) {
        valueView = view;
        valueView.setLayoutParams(new ConstraintLayout.b_2());
        valueView.setId(View.generateViewId());
        applyConstraints(keyView, valueView);
    }

    public void setPaddingTop(int paddingTop) {
        setPadding(0, paddingTop, 0, 0);
    }

    /**
     * valueView stays null until setValue runs, hence the check. The placeholder is recolored even
     * when it is not shown.
     */
    public void setTextColor(int color) {
        if (valueView != null) {
            valueView.setTextColor(color);
        }

        keyView.setTextColor(color);
        placeholderView.setTextColor(color);
    }
}
