package app.ui;

/**
 * The details of one passbook row, shown when the row is expandable.
 */
public final class PassbookEntry {
    public boolean expandable;
    /**
     * Every field is filled with optString or optBoolean, so a missing detail is empty or false.
     */
    public String type;
    public String game;
    public String market;
    public String played;
    public String win;
    public String bid;
    public String status;
    public String number;
}
