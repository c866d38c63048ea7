/*
 * Card whose title and body text sit in a layout inflated into this view. Each setter looks its
 * TextView up by ID on every call instead of keeping a reference.
 */
package de.zalnolor.incontrol.common_ui.views.installmentsuspension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.zalnolor.zuhauseplus.R;

public class ErrorInfoCard extends ConstraintLayout {

    public ErrorInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.error_info_card, this);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.info_title)).setText(title);
    }

    public void setBody(String body) {
        ((TextView) findViewById(R.id.info_body)).setText(body);
    }
}
