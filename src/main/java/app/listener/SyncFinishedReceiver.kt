/*
 * Ends a loading screen when a sync-finished broadcast arrives. Constructing the receiver already
 * shows the loading indicator. A matching intent hides the indicator, sets a result and finishes
 * the view. An ApiEvent extra gives RESULT_CANCELED with the event under activity_result; without
 * one, RESULT_OK with no data.
 */
package app.listener

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import de.zalnolor.zuhauseplus.R

/**
 * Broadcast receiver to handle the sync finished event.
 *
 * @param loadingView View for control of the loading process.
 */
class SyncFinishedReceiver(
    val loadingView: LoadingView) : BroadcastReceiver() {
    init {
        loadingView.showLoading();
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored, so the indicator stays visible.
        if (intent != null && intent.action == context.getString(R.string.event_sync_finished)) {
            // A missing extra becomes null through the nullable cast, while an extra of another
            // type makes the cast throw.
            val data = intent
                .getSerializableExtra(context.getString(R.string.event_sync_finished_data)) as ApiEvent<*, *>?
            loadingView
                .hideLoading();
            when {
                data != null -> {
                    Intent().let { i ->
                        i.putExtra("activity_result", data)
                        loadingView
                            .setResultWithData(Activity.RESULT_CANCELED, i)
                        loadingView
                            .finish();
                    }
                }
                else -> {
                    loadingView
                        .setResultWithData(Activity.RESULT_OK, null)
                    loadingView
                        .finish();
                }
            }
        }
    }
}
