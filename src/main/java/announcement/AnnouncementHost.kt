/*
 * Declares one call that shows an announcement from its AnnouncementArguments.
 */
package announcement

import app.announcement.AnnouncementArguments

interface AnnouncementHost {
    fun showAnnouncement(announcement: AnnouncementArguments)
}
