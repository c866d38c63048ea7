package brirodor;

import de.zalnolor.incontrol.application.brirodor.BriroDorFragment;

/**
 * The fragment component as BriroDorFragment sees it: the fragment's Hilt base casts its component
 * to this and hands itself over once, when it is first attached.
 */
public interface BriroDorFragment_GeneratedInjector {

    void inject(BriroDorFragment fragment);
}
