package dnb;

import de.zalnolor.incontrol.application.dalmezo.dnb.DnbMeterNumberFragment;

/**
 * The fragment component as DnbMeterNumberFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface DnbMeterNumberFragment_GeneratedInjector {

    void inject(DnbMeterNumberFragment fragment);
}
