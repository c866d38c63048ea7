package teldelio;

import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragment;

/**
 * The fragment component as TeldeLioFragment sees it: the fragment's Hilt base casts its component
 * to this and hands itself over once, when it is first attached.
 */
public interface TeldeLioInjector {

    void inject(TeldeLioFragment fragment);
}
