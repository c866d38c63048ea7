/*
 * A callback that receives the FAQ contact category the user selected.
 */
package faq

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory

interface FaqCategoryListener {

    fun onCategorySelected(entry: FaqContactCategory)

}
