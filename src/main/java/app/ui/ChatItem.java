package app.ui;

/**
 * One conversation row of the chat lists.
 */
public final class ChatItem {
    public String chatId;
    public String name;
    public String detail;
    public String lastMessage;
    /**
     * Unread rows are drawn bold on a tinted background by ChatSearchAdapter.
     */
    public boolean unread;
}
