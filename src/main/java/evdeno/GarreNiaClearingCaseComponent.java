package evdeno;

import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragment;

/**
 * The fragment component as GarreNiaClearingCaseFragment sees it: the fragment's Hilt base casts
 * its component to this and hands itself over once, when it is first attached.
 */
public interface GarreNiaClearingCaseComponent {

    void inject(GarreNiaClearingCaseFragment fragment);
}
