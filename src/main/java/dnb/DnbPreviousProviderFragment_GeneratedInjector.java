package dnb;

import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment;

/**
 * The fragment component as DnbPreviousProviderFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface DnbPreviousProviderFragment_GeneratedInjector {

    void inject(DnbPreviousProviderFragment fragment);
}
