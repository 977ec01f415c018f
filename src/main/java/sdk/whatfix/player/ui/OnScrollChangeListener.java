/*
 * Callback receiving a target's position change since the last report, plus its visibility.
 */
package sdk.whatfix.player.ui;

public interface OnScrollChangeListener {
    void onScrollChange(int diffX, int diffY, int visibility);
}
