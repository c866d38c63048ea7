package app.navigation2;

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment;

/**
 * The fragment component as PersonalDrawerFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface PersonalDrawerComponent {

    void injectPersonalDrawerFragment(PersonalDrawerFragment fragment);
}
