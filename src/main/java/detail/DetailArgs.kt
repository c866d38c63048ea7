package detail

import app.meterreading3.ScreenArguments

/** Arguments of a detail screen. */
interface DetailArgs : ScreenArguments
