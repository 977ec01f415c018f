/*
 * Contract for attaching a spotlight toggle to a drawer given as a tag, and detaching it.
 */
package sdk.whatfix.player.ui;

public interface DrawerListener {
    void addDrawerListener(SpotlightListener spotlightListener, Object tag);

    void removeDrawerListener();
}
