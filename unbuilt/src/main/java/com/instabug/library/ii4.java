/*
 * A g00 that holds child g00 nodes and passes attach and refresh calls down to them.
 */
package com.instabug.library;

import java.util.ArrayList;

public class ii4 extends g00 {
    public ArrayList<g00> children = new ArrayList<>();

    @Override
    public void reset() {
        // The children are cleared before the base reset runs.
        this.children.clear();
        super.reset();
    }

    @Override
    public void attachTo(w34 callContext) {
        // The base is attached first, then each child in list order, all to the same context.
        super.attachTo(callContext);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).attachTo(callContext);
        }
    }

    public void refresh() {
        ArrayList<g00> children = this.children;
        if (children == null) {
            return;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            g00 child = this.children.get(i);
            // Only children that are themselves ii4 are refreshed, so the call recurses down
            // through nested groups.
            if (child instanceof ii4) {
                ((ii4) child).refresh();
            }
        }
    }
}
