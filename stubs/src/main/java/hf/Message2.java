// Stand-in for Urban Airship's message-centre Message (shrunk package hf; Airship is not served):
// one inbox message with what the magazine list shows of it.
package hf;

import java.util.Date;

public class Message2 {
    private final String messageId;
    private final String title;
    private final Date sentDate;
    private final String listIconUrl;
    private final String messageBodyUrl;
    private boolean read;

    public Message2(String messageId, String title, Date sentDate, String listIconUrl, String messageBodyUrl, boolean read) {
        this.messageId = messageId;
        this.title = title;
        this.sentDate = sentDate;
        this.listIconUrl = listIconUrl;
        this.messageBodyUrl = messageBodyUrl;
        this.read = read;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public String getListIconUrl() {
        return listIconUrl;
    }

    public String getMessageBodyUrl() {
        return messageBodyUrl;
    }

    public boolean isRead() {
        return read;
    }

    public void markRead() {
        read = true;
    }
}
