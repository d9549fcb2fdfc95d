/*
 * Declares a callback that receives one long value per invocation.
 */
package app.listener;

public interface ValueListener {
    void onValue(long value);
}
