package app.prognosis.tips;

import de.zalnolor.incontrol.application.prognosis.tips.PrognosisTipsFragment;

/**
 * The fragment component as PrognosisTipsFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface PrognosisTipsFragmentInjector {

    void inject(PrognosisTipsFragment fragment);
}
