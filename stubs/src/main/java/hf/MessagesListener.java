// Stand-in for Urban Airship's inbox listener (shrunk package hf; Airship is not served): told
// when the inbox's messages change.
package hf;

public interface MessagesListener {
    void onMessagesUpdated();
}
