package overview

import app.meterreading3.ScreenArguments

/** Arguments of an overview screen. */
interface OverviewArgs : ScreenArguments
