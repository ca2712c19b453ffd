package app.util;

/**
 * Joins a base address and a path.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /**
     * Appends to the passed builder, so anything already in it comes before the base in the
     * result.
     */
    public static String buildUrl(StringBuilder sb, Object base, String path) {
        sb.append(base);
        sb.append(path);
        return sb.toString();
    }
}
