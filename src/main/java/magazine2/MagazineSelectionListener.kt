/*
 * Single-method callback that receives a selected MagazineRowViewModel row.
 */
package magazine2

fun interface MagazineSelectionListener {
    fun onMagazineSelected(row: MagazineRowViewModel)
}
