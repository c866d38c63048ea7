package screens;

/** A screen whose views the screen tracker reports under its name, when it wants to be tracked. */
public interface TrackableScreen {
    boolean shouldTrack();

    String getScreenName();
}
