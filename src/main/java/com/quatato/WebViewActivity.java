// Stand-in for the Quatato feedback SDK's web page screen (the SDK is not served; its files in the
// tree read a, i and k): shows the page of the intent's "URL" extra in a (a WebView); a timer
// (ProgressUpdateTask) moves the progress bar i through k until the page is loaded.
package com.quatato;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import app.interaction.ProgressUpdateTask;
import de.zalnolor.zuhauseplus.R;

public class WebViewActivity extends AppCompatActivity {
    public WebView a;
    public ProgressBar i;
    public View k;
    public Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.QuatatoThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_activity_web_view);
        a = findViewById(R.id.th_web_view);
        i = findViewById(R.id.th_web_view_progress);
        k = i;
        a.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                stopProgress();
                i.setVisibility(View.GONE);
            }
        });
        timer = new Timer();
        timer.schedule(new ProgressUpdateTask(this), 0L, 100L);
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            a.loadUrl(url);
        }
    }

    public void stopProgress() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopProgress();
        super.onDestroy();
    }
}
