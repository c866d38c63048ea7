package meterreadings;

import de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment;

/**
 * The fragment component as MeterReadingsFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface MeterReadingsFragmentComponent {

    void injectMeterReadingsFragment(MeterReadingsFragment fragment);
}
