/*
 * Holds a shape's bounds and draws it by passing four points taken from those bounds to a
 * ShapeRenderer. setCurrent records each replaced current bounds on a history stack before
 * installing the new one. draw reads bounds, not current, so the two are separate pieces of state.
 */
package com.instabug.library;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.io.Serializable;
import java.util.Objects;
import java.util.Stack;

public class ShapeDrawer implements Serializable {
    public ShapeBounds bounds = new ShapeBounds();
    public ShapeBounds current = new ShapeBounds();
    public Stack<ShapeBounds> history = new Stack<>();
    public volatile ShapeRenderer edgeRenderer;
    public ShapeRenderer fallbackRenderer;

    public ShapeDrawer(ShapeRenderer renderer) {
        this.edgeRenderer = renderer;
        this.fallbackRenderer = renderer;
    }

    /**
     * Pushes a new ShapeBounds built from the previous current value. Nothing is pushed while
     * current is null, so after setCurrent(null) the next call adds no history entry.
     */
    public final void setCurrent(ShapeBounds shapeBounds) {
        if (this.current != null) {
            this.history.push(new ShapeBounds(this.current));
        }
        this.current = shapeBounds;
    }

    /**
     * Passes the top-left, top-right, center and bottom-left points to the renderer, in that
     * order.
     */
    public void draw(Canvas canvas) {
        // edgeRenderer is volatile; reading it once into a local means the whole call uses one
        // renderer even if another thread replaces the field.
        ShapeRenderer renderer = this.edgeRenderer;
        ShapeBounds rect = this.bounds;
        Objects.requireNonNull(rect);
        PointF pointF = new PointF(rect.left, rect.top);
        ShapeBounds rect2 = this.bounds;
        Objects.requireNonNull(rect2);
        PointF pointF2 = new PointF(rect2.right, rect2.top);
        PointF center = this.bounds.center();
        ShapeBounds rect3 = this.bounds;
        Objects.requireNonNull(rect3);
        renderer.draw(canvas, pointF, pointF2, center, new PointF(rect3.left, rect3.bottom));
    }
}
