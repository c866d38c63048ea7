// Stand-in for the Quatato feedback SDK's full-screen notification (the SDK is not served; its
// files in the tree read b, d and e): shows the intent's "TITLE" and "MESSAGE" over the app; b is
// the panel, d the title and e the message, which fade in (FullScreenAnimationListener shows them).
// A tap closes it.
package com.quatato;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.interaction.FullScreenAnimationListener;
import de.zalnolor.zuhauseplus.R;

public class FullScreenNotificationScreen extends AppCompatActivity {
    public View b;
    public TextView d;
    public TextView e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.QuatatoThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_activity_full_screen_notification);
        b = findViewById(R.id.th_full_screen_panel);
        d = findViewById(R.id.th_full_screen_title);
        e = findViewById(R.id.th_full_screen_message);
        String title = getIntent().getStringExtra("TITLE");
        String message = getIntent().getStringExtra("MESSAGE");
        d.setText(title);
        d.setVisibility(title == null ? View.GONE : View.INVISIBLE);
        e.setText(message);
        e.setVisibility(message == null ? View.GONE : View.INVISIBLE);
        b.setVisibility(View.INVISIBLE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(b, "alpha", 0f, 1f);
        fadeIn.addListener(new FullScreenAnimationListener(this));
        fadeIn.start();
    }
}
