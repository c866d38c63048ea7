package brinenia;

import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment;

/**
 * The fragment component as BrineNiaFragment sees it: the fragment's Hilt base casts its component
 * to this and hands itself over once, when it is first attached.
 */
public interface BrineNiaFragmentComponent {

    void inject(BrineNiaFragment fragment);
}
