/*
 * Callback interface whose single method receives a FaqContactFormFragment.
 */
package faq;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

public interface FaqContactFormListener {
    
    public abstract void onContactFormOpened(FaqContactFormFragment fragment);
}
