/*
 * Each call sends the given string map as the properties of a GET_NEXT_BEST_ACTION_ON_LAUNCH event
 * through the dependencies' tracker.
 */
package consumption

import app.quatato.TrackingPoint

class BriteTixTracker(private val dependencies: ConsumptionDataDependencies) :
    (HashMap<String, String>) -> Unit {
    override fun invoke(t: HashMap<String, String>) {
        dependencies.tracker.sendQuatatoEventWithProperties(
            TrackingPoint.GET_NEXT_BEST_ACTION_ON_LAUNCH,
            t
        )
    }
}
