package app.ui;

/**
 * One message of a chat: its text, whether an admin sent it, and its attachment (path, type,
 * thumbnail and duration) with the time it was sent.
 */
public final class ChatMessage {
    public final String message;
    public final boolean fromAdmin;
    public final String filePath;
    public final String fileType;
    public final String time;
    public final String thumbnailPath;
    public final String duration;

    /**
     * All fields are final, so a message is set once at construction.
     */
    public ChatMessage(String message, boolean fromAdmin, String filePath, String fileType, String time, String thumbnailPath, String duration) {
        this.message = message;
        this.fromAdmin = fromAdmin;
        this.filePath = filePath;
        this.fileType = fileType;
        this.time = time;
        this.thumbnailPath = thumbnailPath;
        this.duration = duration;
    }
}
