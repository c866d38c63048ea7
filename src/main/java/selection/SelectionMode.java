// Stand-in for the Quatato feedback SDK's selection modes of the region popover (the SDK is not
// served): 1 element, 2 group, 3 region.
package selection;

public final class SelectionMode {
    public static final int ELEMENT = 1;
    public static final int GROUP = 2;
    public static final int REGION = 3;

    /** The index of a mode in PopupController.SwitchMap.values. */
    public static int ordinal(int mode) {
        return mode >= ELEMENT && mode <= REGION ? mode : 0;
    }
}
