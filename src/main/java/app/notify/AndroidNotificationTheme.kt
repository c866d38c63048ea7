package app.notify

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import de.zalnolor.zuhauseplus.R

/**
 * Small icon drawable and icon colour resource for notifications, defaulting to icon_notification
 * and secondary.
 */
data class AndroidNotificationTheme(
  @DrawableRes val smallIconRes: Int = R.drawable.icon_notification,
  @ColorRes val iconColorRes: Int = R.color.secondary
)
