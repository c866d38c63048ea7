/*
 * Mutable holder for one j_2 reference, set at construction.
 */
package app.interaction;

public final class ServiceHolder {
    public com.quatato.j_2 service;

    public ServiceHolder(com.quatato.j_2 service) {
        this.service = service;
    }
}
