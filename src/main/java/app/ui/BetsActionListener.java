package app.ui;

/**
 * Told by the bet list adapters about a row: its amount changed, or its delete action was tapped.
 */
public interface BetsActionListener {
    // Only rows with an amount field report it; the bet screens' rows have none.
    default void onAmountChanged(int position) {
    }

    /**
     * Called with the adapter position of the row whose delete action was tapped.
     */
    void onItemClick(int position);
}
