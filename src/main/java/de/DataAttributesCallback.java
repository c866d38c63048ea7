/*
 * Handles the network result that lists data attributes for a ListOfDataAttributesActivity.
 * Failure reports the error, hides the activity's z view if the reporter calls fail, and finishes
 * with RESPONSE_CODE 17 when the dialog's positive action runs. Success filters the root
 * attribute's children and sorts those that remain by name. It then pushes them into the
 * activity's F selector, reapplies the selection from H, and stores the list, the selected
 * attribute and the response id. Both paths end with the static b2 call.
 */
package de;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.data.DialogHelper;
import app.data.ErrorReporter;
import app.interaction.ResultCallback;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.server.responses.DataAttributesListResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.trackoption.ListOfDataAttributesActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class DataAttributesCallback implements NetworkOperationCallback {
	
	public final ListOfDataAttributesActivity activity;
	
	public DataAttributesCallback(ListOfDataAttributesActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public final void onFailure(NetworkOperationError error) {
		ListOfDataAttributesActivity.b2(activity);
		ErrorReporter dialogHelper = new ErrorReporter();
		ResultCallback callback = new ResultCallback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onSuccess(Object cancellationType) {
			}
			
			@Override
			public void fail(int errorMessageId, String errorMessageString) {
				activity.z.setVisibility(View.GONE);
			}
		};
		dialogHelper.reportNetworkError(activity, error, callback, new DialogHelper.PositiveCallback() {
			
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
		DataAttributesListResponse response = (DataAttributesListResponse)responseObj;
		AttributeData[] attributes = response.getData().getRootAttribute().getAttributes();
		ArrayList list = new ArrayList();
		for (AttributeData data : attributes) {
			// Keeps enabled dynamic attributes apart from three excluded names, plus customerKey
			// when enabled even if it is not dynamic. For example, an enabled, dynamic
			// creationDate is dropped, and an enabled, dynamic customerKey is added only once.
			if (data.isDynamic() && data.isEnabled() && !data.getName().equals("inControlGroup")
					&& !data.getName().equals("creationDate") && !data.getName().equals("recognized")) {
				list.add(data);
			} else if (data.isEnabled() && data.getName().equals("customerKey")) {
				list.add(data);
			}
		}
		// With no matching attributes, the activity's fields and its C view are left unchanged.
		if (list.size() != 0) {
			Collections.sort(list, new AttributeNameComparator());
			activity.J = list;
			activity.F.setAttributes(list);
			activity.F.selectById(activity.H);
			// K is read after selectById, so it holds whatever F selected for id H.
			activity.K = activity.F.getSelectedAttribute();
			activity.I = response.getData().getId();
			View view = activity.C;
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
		}
		ListOfDataAttributesActivity.b2(activity);
	}
}
