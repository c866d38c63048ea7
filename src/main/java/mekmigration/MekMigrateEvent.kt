package mekmigration

/**
 * What the mEK migration screen asks its fragment to do.
 */
sealed class MekMigrateEvent

/** The info button: the parent's first action. */
object MekMigrateEventA : MekMigrateEvent()

/** Continue: the parent's other action. */
object MekMigrateEventC : MekMigrateEvent()

/**
 * The host of the mEK migration screen: the activity or a parent fragment.
 */
interface MekMigrateParentCallbacks {
    fun actionA()

    fun actionC()
}
