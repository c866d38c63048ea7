package migrationinfo

/**
 * What the migration info screen asks its fragment to do.
 */
sealed class MigrateInfoEvent

/** Opens the MyEnergyKey page. */
object MyEnergyKeyRequested : MigrateInfoEvent()

/** Goes on to the next step. */
object NextRequested : MigrateInfoEvent()

/** Leaves the screen. */
object BackRequested : MigrateInfoEvent()

/**
 * The host of the migration info screen: the activity or a parent fragment.
 */
interface MigrateInfoParentCallbacks {
    fun next()

    fun back()
}
