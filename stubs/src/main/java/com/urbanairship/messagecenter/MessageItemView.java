// Stand-in for Urban Airship's message-centre MessageItemView (Airship is not served): one row of
// the message list; h is the shrunk field of its click listener.
package com.urbanairship.messagecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MessageItemView extends FrameLayout {
    public View.OnClickListener h;

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
