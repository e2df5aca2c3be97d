/*
 * Generic receiver that accepts values of type T and can be toggled on or off.
 */
package app.ar;

public interface ValueReceiver<T> {
    public void put(T value);
    public void setEnabled(boolean value);
}
