package app.announcement;

/**
 * The fragment component as AnnouncementFragment sees it: the fragment's Hilt base casts its
 * component to this once, when it is first attached. The fragment has no injected members.
 */
public interface AnnouncementComponent {

    void inject();
}
