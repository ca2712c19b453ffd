package app.ui;

/**
 * One checkbox row of CheckboxAdapter: its label and whether it is checked.
 */
public final class BetCheckItem {
    /**
     * label stays null until set, and checked starts false.
     */
    public String label;
    public boolean checked;
}
