// Stand-in for the Quatato feedback SDK's point editor (the SDK is not served): the region popover
// opens it for a tracking point (CONTAINER_TYPE TRACK_TYPE) or a capture point (CAPTURE_TYPE) of an
// interaction path. It shows the point and saves it through the design-time API; a failure is shown
// by the error handler, success closes it.
package com.quatato.adminscreens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatato.trackoption.ListOfDataAttributesActivity;
import com.quatato.trackoption.TrackOptionActivity;

import app.interaction.AppComponent;
import app.interaction.ReleaseLoader;
import app.interaction.ResultCallback;
import app.interaction.TrackingPointCallback;
import de.zalnolor.zuhauseplus.R;

/**
 * Editor screen for one point of an interaction path. onCreate fills the four fields from intent
 * extras, and save() sends them as they stand.
 */
public class AdminContainerActivity extends AppCompatActivity {
    public String interactionPath;
    public String interactionId;
    public String containerType;
    public String pointType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.QuatatoThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_activity_admin_container);
        Intent intent = getIntent();
        interactionPath = intent.getStringExtra("INTERACTION_PATH");
        interactionId = intent.getStringExtra("INTERACTION_ID");
        containerType = intent.getStringExtra("CONTAINER_TYPE");
        // The extra read depends on the container type. "CAPTURE_TYPE" reads
        // CAPTURE_POINT_ELEMENT_TYPE; any other value, a missing one (null) included, reads
        // TRACKING_POINT_TYPE. Calling equals on the literal keeps a null containerType from
        // throwing.
        pointType = "CAPTURE_TYPE".equals(containerType) ? intent.getStringExtra("CAPTURE_POINT_ELEMENT_TYPE")
                : intent.getStringExtra("TRACKING_POINT_TYPE");
        ((TextView) findViewById(R.id.th_admin_container_title)).setText("CAPTURE_TYPE".equals(containerType)
                ? R.string.th_capture_point_title : R.string.th_tracking_point_title);
        ((TextView) findViewById(R.id.th_admin_container_path)).setText(interactionPath);
        ((TextView) findViewById(R.id.th_admin_container_type)).setText(pointType);
        Button options = findViewById(R.id.th_admin_container_options);
        // The same capture test as the title picks the button label, so the label always matches
        // the screen the click opens.
        options.setText("CAPTURE_TYPE".equals(containerType) ? R.string.th_data_attributes_title : R.string.th_activity_types_title);
        options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Capture points open the data attribute list and all other types open the
                // activity type screen. The started screen gets no extras from this one.
                Class screen = "CAPTURE_TYPE".equals(containerType) ? ListOfDataAttributesActivity.class : TrackOptionActivity.class;
                startActivity(new Intent(AdminContainerActivity.this, screen));
            }
        });
        findViewById(R.id.th_admin_container_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    public void save() {
        AppComponent component = AppComponent.getInstance();
        // initialized is checked first, so getSession() is only reached once the component is set
        // up. Without it, or without a session api, the click does nothing and shows nothing.
        if (!component.initialized || component.getSession().api == null) {
            return;
        }
        ReleaseLoader session = component.getSession();
        // The answer passes through TrackingPointCallback, then through the b_2.a_2 wrapper, which
        // forwards each call to the anonymous callback below.
        session.api.addTrackingPoint(interactionId, interactionPath, pointType,
                new TrackingPointCallback(session, new com.quatato.adminscreens.b_2.a_2(new ResultCallback() {
                    @Override
                    public void onSuccess(Object item) {
                        // A success that carries an item is handled like a plain success.
                        onSuccess();
                    }

                    @Override
                    public void onSuccess() {
                        // RESULT_OK tells the opening activity that the point was saved, and
                        // finish() then closes this screen.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void fail(int errorType, String errorMessage) {
                    }
                })));
    }
}
