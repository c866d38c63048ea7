/*
 * Handles the result of a network request for activity types on behalf of a TrackOptionActivity.
 * On failure it reports the error through ErrorReporter, and when the dialog's positive action
 * runs it finishes the activity with a result intent carrying RESPONSE_CODE 17. On success it
 * sorts the returned items by name, gives them to a new list fragment and adds that fragment to
 * the back stack. When the activity's D flag is set, the transaction is not committed and only G
 * is raised. Both paths call b2 on the activity.
 */
package de;

import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.content.Intent;

import app.data.DialogHelper;
import app.data.ErrorReporter;
import app.interaction.ResultCallback;
import app.targets.TrackOptionTarget;
import app.ui.listeners.ActivityTypeNameComparator;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.server.responses.ActivityTypesResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.trackoption.fragments.ActivityTypesListFragment;

import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class ActivityTypesCallback implements NetworkOperationCallback {
	
	public final TrackOptionActivity activity;
	
	public ActivityTypesCallback(TrackOptionActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onFailure(NetworkOperationError error) {
		activity.b2();
		ErrorReporter helper = new ErrorReporter();
		ResultCallback callback = new ResultCallback() {
			
			@Override
			public void onSuccess() {
			}

			@Override
			public void onSuccess(Object object) {
			}
			
			@Override
			public void fail(int stringResourceId, String testname) {
			}
		};
		// The result callback ignores every outcome, so only the positive dialog action has an
		// effect.
		helper.reportNetworkError(activity, error, callback, new DialogHelper.PositiveCallback() {
			
			@Override
			public void invoke() {
				Intent intent = new Intent();
				intent.putExtra("RESPONSE_CODE", 17);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		});
	}

	@Override
	public final void onSuccess(Object responseObj) {
		ActivityTypesResponse response = (ActivityTypesResponse)responseObj;
		if (response != null) {
			ActivityTypesListFragment fragment = new ActivityTypesListFragment();
			ActivityTypeItem[] items = response.getData().getItems();
			// Sorting a copy leaves the order of the response's own array untouched.
			ArrayList<ActivityTypeItem> list = new ArrayList<>(Arrays.asList(items));
			Collections.sort(list, new ActivityTypeNameComparator());
			fragment.b = list.toArray(new ActivityTypeItem[list.size()]);
			TrackOptionTarget target = activity.A;
			if (target != null) {
				fragment.U1(target);
			}
			FragmentManager manager = activity.getSupportFragmentManager();
			// The transaction is stored on the activity as F, and the same tag is put in H and
			// used as the back-stack name.
			androidx.fragment.app.FragmentTransaction transaction = activity.F = manager.beginTransaction();
			activity.H = "activityTypesListFragment";
			transaction.add(R.id.fragment_container, fragment, "activityTypesListFragment");
			activity.F.addToBackStack(activity.H);
			// executePendingTransactions makes the fragment appear at once, and only then is its
			// tag recorded in B. When D is set, nothing is committed or recorded, and G is set
			// instead.
			if (!activity.D) {
				activity.F.commit();
				activity.getSupportFragmentManager().executePendingTransactions();
				activity.B.add(activity.H);
			} else {
				activity.G = true;
			}
		}
		
		// This runs whether or not the response was null.
		activity.b2();
	}
}
