/*
 * Single-method callback with no arguments and no result.
 */
package sdk.whatfix.player.utils;

public interface Callback {
    void call();
}
