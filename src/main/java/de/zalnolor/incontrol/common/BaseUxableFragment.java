/*
 * Base fragment that injects its dependencies on attach, reports pause and resume to the
 * ScreenTracker, and stays registered on the default EventBus between onStart and onStop. The
 * empty ApiEvent subscriber gives every subclass at least one subscribe method, which EventBus
 * requires when registering.
 */
package de.zalnolor.incontrol.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import hosts.ActivityHost;

import screens.TrackableScreen;

import tracking.ScreenTracker;

import util.ViewUtils;

/**
 * Make a fragment uxable.
 */
public abstract class BaseUxableFragment extends Fragment implements TrackableScreen, ActivityHost {

    public ScreenTracker screenTracker;

    @Override
    public boolean shouldTrack() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that screenTracker is set before onResume and
        // onPause use it.
        ViewUtils.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        screenTracker.trackPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        screenTracker.trackResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is matched by the unregister in onStop, so events reach the fragment only
        // while it is started.
        EventBus.getDefault().register(this); // Register to event bus
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this); // Unregister from event bus
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Subscribe
    public void onEvent(ApiEvent<?, ?> apiEvent) {

    }

    @Override
    public String getScreenName() {
        // For a subclass named HomeFragment this returns "HomeFragment".
        return getClass().getSimpleName();
    }
}
