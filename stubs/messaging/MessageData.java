// Stand-in for a library's handler message payload (messaging.MessageData).
package messaging;

public class MessageData {
}
