package app.data;

public final class TouchpointConfig {
    public String name;
    public boolean required;
    public boolean enabled;
    public boolean persistent;
    public boolean flagged;
    public String value = "";
    /** What the view does: a click counts, its children form one group, it holds a selection. */
    public boolean clickable;
    public boolean grouped;
    public boolean selectable;
    /** The view's kind as the admin screens show it, such as "TEXT" or "BUTTON". */
    public String elementType = "";

    /**
     * This form always starts disabled with an empty value; the other sets both itself, and null
     * may be passed there.
     */
    public TouchpointConfig(String name, boolean required, boolean persistent, boolean flagged) {
        this.name = name;
        this.required = required;
        this.enabled = false;
        this.persistent = persistent;
        this.flagged = flagged;
    }

    public TouchpointConfig(String name, boolean required, boolean enabled, boolean persistent, boolean flagged, String value) {
        this.name = name;
        this.required = required;
        this.enabled = enabled;
        this.persistent = persistent;
        this.flagged = flagged;
        this.value = value;
    }

}
