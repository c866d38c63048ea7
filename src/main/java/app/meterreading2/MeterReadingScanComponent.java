package app.meterreading2;

import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanFragment;

/**
 * The fragment component as MeterReadingScanFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface MeterReadingScanComponent {

    void injectMeterReadingScanFragment(MeterReadingScanFragment fragment);
}
