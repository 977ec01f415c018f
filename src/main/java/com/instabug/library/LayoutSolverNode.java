/*
 * Mutable record with public fields for a widget's anchors, size limits, ratio, chain members and
 * progress flags. The constructor sets only the anchor widget, the orientation and the inverted
 * flag, so every other field keeps its Java default.
 */
package com.instabug.library;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.util.ArrayList;

public class LayoutSolverNode {
    public ConstraintWidget anchor;
    public int orientation;
    public boolean dirty;
    public int weight;
    public ConstraintWidget topAnchor;
    public ConstraintWidget leftAnchor;
    public ConstraintWidget bottomAnchor;
    public ConstraintWidget rightAnchor;
    public boolean resolved;
    public int width;
    public int height;
    public float ratio;
    public int minSize;
    public int maxSize;
    public ConstraintWidget centerAnchor;
    public ConstraintWidget baselineAnchor;
    public ArrayList<ConstraintWidget> chainNodes;
    public boolean inverted;
    public boolean measured;
    public boolean finished;

    public LayoutSolverNode(ConstraintWidget anchor, int orient, boolean isInverted) {
        // Setting inverted to false first has no lasting effect, because isInverted replaces it
        // just after. Every other field not set here, including chainNodes, starts as 0, false or
        // null, so the list must be created before anything is added to it.
        this.ratio = 0.0f;
        this.inverted = false;
        this.anchor = anchor;
        this.orientation = orient;
        this.inverted = isInverted;
    }
}
