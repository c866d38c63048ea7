/*
 * Recycler row model for one library that turns each license into a clickable link and forwards
 * link clicks to a LicenseSelectionListener.
 */
package app.licenses2

import app.license.SimpleLicenseDto
import link.LinkClickListener
import link.LinkModel
import app.recycler.RecyclerItemViewModel
import de.zalnolor.zuhauseplus.R

data class LibraryRowViewModel(
        val name: String,
        val developers: String?,
        val licenses: List<SimpleLicenseDto>
) : RecyclerItemViewModel(), LinkClickListener {

    override fun getLayoutId(): Int {
        return R.layout.item_library_row
    }

    var listener: LicenseSelectionListener? = null

    /**
     * Built once at construction; each link reports its clicks back to this row.
     */
    val items: ArrayList<LinkModel> = ArrayList<LinkModel>(licenses.size).apply {
        licenses.forEach { license ->
            add(LinkModel(license, license.hasContent).apply {
                listener = this@LibraryRowViewModel
            })
        }
    }

    override fun isSameItem(otherItem: Any): Boolean {
        // Rows match by name alone, so same-named rows with different licenses count as the same
        // item.
        return otherItem is LibraryRowViewModel && name == otherItem.name
    }

    override fun onLinkClicked(link: LinkModel) {
        // The cast relies on the link's text being the SimpleLicenseDto it was built from; nothing
        // happens while no listener is set.
        val license = link.text as SimpleLicenseDto
        listener?.onLicenseSelected(license)
    }
}
