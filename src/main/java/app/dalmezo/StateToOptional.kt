/*
 * Wraps a non-null state in Optional.of; observeOrder maps its result through this.
 */
package app.dalmezo

import app.contract3.DalmeZoState
import java.util.Optional

internal object StateToOptional : (DalmeZoState) -> Optional<DalmeZoState> {

    override fun invoke(state: DalmeZoState): Optional<DalmeZoState> {
        return Optional.of(state)
    }
}
