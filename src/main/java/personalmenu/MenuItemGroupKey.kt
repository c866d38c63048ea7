package personalmenu

import com.matbadev.dabirva.ItemViewModel

/**
 * The group a menu row belongs to: card rows (entries with an icon) and link rows form separate
 * groups, so spacing is added where one kind follows the other.
 */
internal fun ItemViewModel.groupKey(): Any = javaClass
