package link

import android.support.v4.media.b_2
import com.matbadev.dabirva.ItemViewModel
import de.zalnolor.zuhauseplus.R

/**
 * A text shown as a link in a list (layout item_link_row); a click reaches [listener] only while
 * the link is [clickable].
 */
class LinkModel(
    @JvmField val text: b_2,
    @JvmField val clickable: Boolean,
) : ItemViewModel {

    @JvmField
    var listener: LinkClickListener? = null

    override fun getLayoutId(): Int = R.layout.item_link_row

    override fun getBindingId(): Int = 16
}
