package welcome

import app.contract3.DalmeZoState
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * The supplier-switch status ("Wechselmonitor") of a contract: fetched from the App API and kept
 * on the device, so the next fetch can be compared with the one before it.
 */
interface WelcomeMonitorRepository {

    /**
     * The stored state unless [forceRefresh] is set or none is stored; otherwise the App API's,
     * which then replaces the stored one.
     */
    fun fetchState(contractNumber: String, forceRefresh: Boolean): Single<DalmeZoState>

    /**
     * The state stored by the last fetch; empty when there is none.
     */
    fun getPreviousState(contractNumber: String): Single<Optional<DalmeZoState>>

    /**
     * Forgets every stored state (on sign-out); the stored states are gone shortly after.
     */
    fun reset()
}
