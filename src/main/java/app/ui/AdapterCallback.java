/*
 * Declares an empty public interface with no methods or constants.
 */
package app.ui;

public interface AdapterCallback {
}
