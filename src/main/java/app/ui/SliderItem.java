package app.ui;

/**
 * One slide of the home slider: the image address and the link it opens.
 */
public final class SliderItem {
    public String image;
    public String link;
    /**
     * All three fields start as null, and nothing in this class fills or checks them.
     */
    public String data;
}
