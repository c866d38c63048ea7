// Stand-in for the Quatato feedback SDK's data attribute list (the SDK is not served; its files in
// the tree use the shrunk member names kept here): loads the workspace's data attributes into F.
// z is the progress bar, C the confirm button, J the attributes shown, H the id to preselect, K the
// selected attribute and I the id of the attribute list.
package com.quatato.trackoption;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

import java.util.ArrayList;
import java.util.List;

import app.interaction.AppComponent;
import attributes.AttributeAdapter;
import de.DataAttributesCallback;
import de.zalnolor.zuhauseplus.R;

public class ListOfDataAttributesActivity extends AppCompatActivity {
    public View z;
    public View C;
    public List<AttributeData> J = new ArrayList<>();
    public AttributeAdapter F;
    public String H;
    public AttributeData K;
    public String I;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.QuatatoThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_activity_list_of_data_attributes);
        z = findViewById(R.id.th_data_attributes_progress);
        C = findViewById(R.id.th_data_attributes_confirm);
        H = getIntent().getStringExtra("SELECTED_ATTRIBUTE_ID");
        F = new AttributeAdapter(this, true, J, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                K = F.getSelectedAttribute();
            }
        });
        RecyclerView list = findViewById(R.id.th_data_attributes_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(F);
        C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent result = new Intent();
                if (K != null) {
                    result.putExtra("SELECTED_ATTRIBUTE_ID", K.getId());
                    result.putExtra("SELECTED_ATTRIBUTE_NAME", K.getName());
                }
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        String workspaceId = AppComponent.getInstance().config == null ? "" : AppComponent.getInstance().config.pushToken;
        if (AppComponent.getInstance().initialized && AppComponent.getInstance().getSession().api != null) {
            AppComponent.getInstance().getSession().api.loadDataAttributes(workspaceId, new DataAttributesCallback(this));
        } else {
            b2(this);
        }
    }

    /** Loading is over: the progress bar goes. */
    public static void b2(ListOfDataAttributesActivity activity) {
        if (activity.z != null) {
            activity.z.setVisibility(View.GONE);
        }
    }
}
