package meterreading.teaser;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment;

/**
 * The fragment component as MeterReadingScannerTeaserFragment sees it: the fragment's Hilt base
 * casts its component to this and hands itself over once, when it is first attached.
 */
public interface MeterReadingScannerTeaserFragmentComponent {

    void inject(MeterReadingScannerTeaserFragment fragment);
}
