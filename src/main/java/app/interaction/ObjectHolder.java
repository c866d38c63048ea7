/*
 * Mutable box holding one object reference, starting empty as null.
 */
package app.interaction;

public final class ObjectHolder {
    public Object value;
    public ObjectHolder() {
        this.value = null;
    }
}
