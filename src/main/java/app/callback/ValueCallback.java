/*
 * Single-method callback that receives one untyped value.
 */
package app.callback;

public interface ValueCallback {
    void accept(Object value);
}
