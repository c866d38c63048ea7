/*
 * Callback interface whose single method receives a FaqContactInfoFragment.
 */
package faq;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactInfoFragment;

public interface FaqContactInfoListener {
    
    public abstract void onContactInfoShown(FaqContactInfoFragment fragment);
}
