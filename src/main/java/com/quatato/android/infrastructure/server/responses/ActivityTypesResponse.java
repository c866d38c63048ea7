// Stand-in for the Quatato feedback SDK's answer ActivityTypesResponse (the SDK is not served; its server is an outside
// service): the activity types a tracking point can record.
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;

public final class ActivityTypesResponse extends ServerResponse<ActivityTypesResponse.Data> {
    public ActivityTypesResponse(int status, String message, Data data) {
        super(status, message, data);
    }

    public static final class Data {
        private final ActivityTypeItem[] items;

        public Data(ActivityTypeItem[] items) {
            this.items = items;
        }

        public ActivityTypeItem[] getItems() {
            return items == null ? new ActivityTypeItem[0] : items;
        }
    }
}
