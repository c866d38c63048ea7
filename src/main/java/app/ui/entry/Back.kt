/*
 * Navigation event with no data; a single shared instance serves every use.
 */
package app.ui.entry

object Back : NavigationEvent()
