package turnustile;

import app.tracking.TrackingController;
import infotile.FirstSessionHandler;
import turnusinfo.TurnusChangeInformation;

/**
 * What the turnus change tile shows: the view state picks the message, the deadline and the meter
 * reading info fill it. The dashboard reads these and tells the tile.
 */
public final class TurnusChangePresenter {
    public final FirstSessionHandler view;
    public final TrackingController tracker;
    public final int viewState;
    public final String deadline;
    public final String meterReadingInfo;

    public TurnusChangePresenter(FirstSessionHandler view, TurnusChangeInformation information, TrackingController tracker) {
        this.view = view;
        this.tracker = tracker;
        this.viewState = information.getTurnusChangeViewState();
        this.deadline = information.getDeadline();
        this.meterReadingInfo = information.getMeterReadingInfo();
    }
}
