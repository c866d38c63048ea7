package app.galrarel.screen;

import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragment;

/**
 * The fragment component as GalraRelFragment sees it: the fragment's Hilt base casts its component
 * to this and hands itself over once, when it is first attached.
 */
public interface GalraRelComponent {

    void injectGalraRelFragment(GalraRelFragment fragment);
}
