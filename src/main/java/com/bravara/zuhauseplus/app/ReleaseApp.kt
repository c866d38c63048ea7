package com.bravara.zuhauseplus.app

import app.injection.BaseApplication
import app.logging.LogTree
import timber.log.Timber

class ReleaseApp : BaseApplication() {

    val logTree = LogTree()

    /**
     * Planted at construction so log calls made before onAppReady are captured.
     */
    init {
        Timber.plant(logTree)
    }

    /**
     * The tracking controller is set first, then queued actions are replayed until poll returns null.
     */
    override fun onAppReady() {
        logTree.trackingController = tracker
        while (true) {
            val action = logTree.pendingActions.poll() ?: break
            action.accept(tracker)
        }
    }
}
