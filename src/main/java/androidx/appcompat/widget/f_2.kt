package androidx.appcompat.widget

import britetix.BriteTixTracker
import tracking.Analytics

/** The profiling permission teaser's trackers (shrunk name kept: the activity injects it so). */
class f_2(val a: Analytics, val b: BriteTixTracker)
