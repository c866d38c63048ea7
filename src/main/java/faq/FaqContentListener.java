/*
 * Callback interface whose single method receives a FaqContentFragment.
 */
package faq;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContentFragment;

public interface FaqContentListener {
    
    public abstract void onContentShown(FaqContentFragment fragment);
}
