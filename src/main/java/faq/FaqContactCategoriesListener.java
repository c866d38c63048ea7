/*
 * Callback interface whose single method receives a FaqContactCategoriesFragment.
 */
package faq;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactCategoriesFragment;

public interface FaqContactCategoriesListener {
    
    public abstract void onCategorySelected(FaqContactCategoriesFragment fragment);
}
