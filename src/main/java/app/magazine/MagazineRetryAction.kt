/*
 * Singleton MagazineDetailAction without fields; every reference is the same instance.
 */
package app.magazine

object MagazineRetryAction : MagazineDetailAction()
