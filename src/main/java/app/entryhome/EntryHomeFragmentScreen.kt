package app.entryhome

import app.meterreading3.SingletonScreenArguments
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the entry home screen: it carries no data.
 */
@Parcelize
class EntryHomeFragmentScreen : SingletonScreenArguments()
