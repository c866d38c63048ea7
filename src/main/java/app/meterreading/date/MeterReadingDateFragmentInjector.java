package app.meterreading.date;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment;

/**
 * The fragment component as MeterReadingDateFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface MeterReadingDateFragmentInjector {

    void inject(MeterReadingDateFragment fragment);
}
