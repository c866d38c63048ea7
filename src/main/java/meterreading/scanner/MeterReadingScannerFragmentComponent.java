package meterreading.scanner;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment;

/**
 * The fragment component as MeterReadingScannerFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface MeterReadingScannerFragmentComponent {

    void inject(MeterReadingScannerFragment fragment);
}
