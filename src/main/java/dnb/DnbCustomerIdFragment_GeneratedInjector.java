package dnb;

import de.zalnolor.incontrol.application.dalmezo.dnb.DnbCustomerIdFragment;

/**
 * The fragment component as DnbCustomerIdFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface DnbCustomerIdFragment_GeneratedInjector {

    void inject(DnbCustomerIdFragment fragment);
}
