package app.notify

/**
 * The importance levels a LocalNotificationRequest carries in its priority (the values of
 * NotificationManagerCompat's IMPORTANCE_LOW, IMPORTANCE_DEFAULT and IMPORTANCE_HIGH);
 * NotificationHelper maps them to the builder's priority.
 */
object NotificationPriority {
  const val LOW = 2
  const val HIGH = 3
  const val MAX = 4
}
