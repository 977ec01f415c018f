/*
 * Callback that flips the spotlight highlight between shown and hidden.
 */
package sdk.whatfix.player.ui;

public interface SpotlightListener {
    void showOrHideHighlight();
}
