/*
 * Callback interface whose single method receives a FaqListFragment.
 */
package faq;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment;

public interface FaqListListener {
    
    public abstract void onListShown(FaqListFragment fragment);
}
