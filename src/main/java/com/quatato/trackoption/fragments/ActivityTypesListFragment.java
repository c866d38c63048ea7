// Stand-in for the Quatato feedback SDK's activity type list (the SDK is not served; its files in
// the tree set b, the types to show, and call U1 with the page that gets the choice).
package com.quatato.trackoption.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;

import app.targets.TrackOptionTarget;

public final class ActivityTypesListFragment extends TrackOptionTarget {
    public ActivityTypeItem[] b = new ActivityTypeItem[0];
    public ActivityTypeItem selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroup group = new RadioGroup(inflater.getContext());
        for (int i = 0; i < b.length; i++) {
            final ActivityTypeItem item = b[i];
            RadioButton button = new RadioButton(inflater.getContext());
            button.setText(item.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected = item;
                    if (target != null) {
                        target.onChoice(item);
                    }
                }
            });
            group.addView(button);
        }
        return group;
    }
}
