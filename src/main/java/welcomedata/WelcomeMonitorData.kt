package welcomedata

import android.os.Parcelable

/** The welcome monitor's state handed to the DalmeZo screen. */
interface WelcomeMonitorData : Parcelable
