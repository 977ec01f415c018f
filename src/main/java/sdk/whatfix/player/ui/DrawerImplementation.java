/*
 * Connects a DrawerLayout, passed in as an untyped tag, to a SpotlightListener so that each drawer
 * open or close calls showOrHideHighlight, while slide and state changes are ignored.
 * removeDrawerListener detaches that callback and clears both fields, so the object can be
 * attached again later.
 */
package sdk.whatfix.player.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerImplementation implements DrawerListener {
    private DrawerLayout drawerLayout = null;
    private DrawerLayout.DrawerListener drawerListener = null;

    @Override
    public void addDrawerListener(SpotlightListener spotlightListener, Object tag) {
        // Any other tag, including null, registers nothing and leaves both fields null, so a later
        // removeDrawerListener does nothing.
        if (tag instanceof DrawerLayout) {
            drawerLayout = (DrawerLayout) tag;
            drawerListener = new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    spotlightListener.showOrHideHighlight();
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    spotlightListener.showOrHideHighlight();
                }
            };
            drawerLayout.addDrawerListener(drawerListener);
        }
    }

    @Override
    public void removeDrawerListener() {
        // Both fields are set together in addDrawerListener, so removal runs only after a
        // DrawerLayout tag was accepted.
        if (drawerLayout != null && drawerListener != null) {
            drawerLayout.removeDrawerListener(drawerListener);
            drawerListener = null;
            drawerLayout = null;
        }
    }
}
