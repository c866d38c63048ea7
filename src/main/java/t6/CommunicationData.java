package t6;

/**
 * How a customer is reached, as the older user-data model holds it (implemented by
 * com.bravara.zuhauseplus.model.userdata.CommunicationDataImpl).
 */
public interface CommunicationData {
    String getEmailAddress();
}
