package t6;

import java.util.Optional;

/**
 * A customer of the older user-data model (implemented by
 * com.bravara.zuhauseplus.model.userdata.CustomerImpl).
 */
public interface Customer {
    Optional<CommunicationData> getCommunicationData();

    String getCustomerNameAndPrefix();

    String getCustomerNumber();
}
