// Stand-in for the Quatato feedback SDK's track option screen (the SDK is not served; its files in
// the tree use the shrunk member names kept here): loads the activity types a tracking point can
// record and shows them as a page. A is the page that gets the choice, B the tags of the pages
// shown, D whether the state is saved, F the pending page transaction, G whether it waits for a
// resume, H the tag of the last page.
package com.quatato.trackoption;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import app.interaction.AppComponent;
import app.targets.TrackOptionTarget;
import de.ActivityTypesCallback;
import de.zalnolor.zuhauseplus.R;

public class TrackOptionActivity extends AppCompatActivity {
    public TrackOptionTarget A;
    public final ArrayList<String> B = new ArrayList<>();
    public boolean D = false;
    public FragmentTransaction F;
    public boolean G = false;
    public String H;
    public ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.QuatatoThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_activity_track_option);
        progress = findViewById(R.id.th_track_option_progress);
        if (AppComponent.getInstance().initialized && AppComponent.getInstance().getSession().api != null) {
            AppComponent.getInstance().getSession().api.loadActivityTypes(new ActivityTypesCallback(this));
        } else {
            b2();
        }
    }

    /** Loading is over: the progress bar goes. */
    public void b2() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        D = false;
        if (G && F != null) {
            G = false;
            F.commit();
            if (H != null) {
                B.add(H);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        D = true;
        super.onSaveInstanceState(outState);
    }
}
