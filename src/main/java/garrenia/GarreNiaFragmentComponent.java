package garrenia;

import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragment;

/**
 * The fragment component as GarreNiaFragment sees it: the fragment's Hilt base casts its component
 * to this and hands itself over once, when it is first attached.
 */
public interface GarreNiaFragmentComponent {

    void inject(GarreNiaFragment fragment);
}
