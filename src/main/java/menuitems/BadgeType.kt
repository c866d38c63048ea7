package menuitems

/** The state the drawer's toggle icon shows. */
enum class BadgeType { DISABLED, WARNING, NOTIFICATION, ERROR }
