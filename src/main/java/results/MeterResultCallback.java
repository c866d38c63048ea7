package results;

import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized;

/**
 * The meter-not-recognized dialog's result listener: its owner is the dialog activity that
 * answers the caller (DialogResultConsumer sets the result on it and closes it).
 */
public final class MeterResultCallback implements DialogMeterNotRecognized.ResultListener {
    public final Object owner;

    public MeterResultCallback(Object owner) {
        this.owner = owner;
    }
}
