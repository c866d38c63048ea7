package h6;

/**
 * A customer's address, as the older user-data model holds it (implemented by
 * com.bravara.zuhauseplus.model.geo.AddressImpl).
 */
public interface Address {
    String getZipCode();
}
