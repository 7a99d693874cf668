package unnamed;

/**
 * Turns a stored conversation into a list row, as ConversationItem does.
 */
public class ConversationConverter {

    public static ConversationItem parseFromConversationPO(Conversation conversation) {
        return ConversationItem.parseFromConversationPO(conversation);
    }
}
