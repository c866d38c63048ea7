package items

import app.contract3.DalmeZoState

/**
 * Exposes a read-only list of DalmeZoState entries.
 */
interface ItemsProvider {
    val items: List<DalmeZoState>
}
