/*
 * Builds and updates the layered background of a MaterialButton from shape, tint, stroke, inset,
 * ripple and elevation settings held in its fields. updateBackground creates a RippleDrawable
 * whose content is an InsetDrawable around a two-layer stack (a transparent border layer, then the
 * filled shape) and whose mask is a white shape; the getters walk back into that structure by
 * layer index, and setShapeAppearance, updateTint and updatePadding change the existing layers or
 * rebuild them. Before updateBackground has run the getters return null and only fields change.
 */
package com.instabug.library;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public class MaterialButtonBackgroundHelper {
    public final MaterialButton button;
    /**
     * Shared by every shape layer; replacing it needs setShapeAppearance so layers already built
     * pick it up.
     */
    public ShapeModel shapeAppearance;

    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;

    public Drawable backgroundDrawable;

    /**
     * Insets feed the InsetDrawable when the background is built and the padding adjustment in
     * updatePadding.
     */
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int insetLeft;

    public ColorStateList strokeColor;
    public int strokeWidth;

    public int cornerRadius;
    public int elevation;
    public ColorStateList rippleColor;
    public LayerDrawable layerDrawable;
    /**
     * Selects the colorSurface theme colour instead of transparent for the border layer's stroke.
     */
    public boolean useSurfaceColor = false;
    /**
     * When true, updatePadding changes padding without rebuilding the background.
     */
    public boolean paddingsResolved = false;
    public boolean hasPadding = false;
    public boolean toggleable;

    public MaterialButtonBackgroundHelper(MaterialButton button, ShapeModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public ShapeableLayer getRippleForeground() {
        // The ripple built in updateBackground has two layers, content then mask, so index 1 is
        // the mask; a third layer, when present, is taken instead.
        return (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
                ? (layerDrawable.getNumberOfLayers() > 2)
                        ? (ShapeableLayer) layerDrawable.getDrawable(2)
                        : (ShapeableLayer) layerDrawable.getDrawable(1)
                : null;
    }

    public BaseDrawable getBackgroundShape() {
        return getShapeLayer(false);
    }

    /**
     * Layer 0 is the InsetDrawable; inside it, index 1 is the filled shape (background) and index
     * 0 the transparent border layer (foreground).
     */
    public final BaseDrawable getShapeLayer(boolean forForeground) {
        return (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0)
                ? ((BaseDrawable)
                        ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                                .getDrawable(!forForeground ? 1 : 0))
                : null;
    }

    public final BaseDrawable getForegroundShape() {
        return getShapeLayer(true);
    }

    public void setShapeAppearance(ShapeModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Each layer that exists gets the new model and is invalidated so it redraws; absent
        // layers are skipped.
        if (getBackgroundShape() != null) {
            BaseDrawable backgroundShape = getBackgroundShape();
            backgroundShape.state.shapeModel = shapeAppearance;
            backgroundShape.invalidateSelf();
        }
        if (getForegroundShape() != null) {
            BaseDrawable foregroundShape = getForegroundShape();
            foregroundShape.state.shapeModel = shapeAppearance;
            foregroundShape.invalidateSelf();
        }
        if (getRippleForeground() != null) {
            getRippleForeground().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updatePadding(int top, int bottom) {
        WeakHashMap<View, ViewAnimator> viewAnimators = ViewHelper.viewAnimators;
        int origStart = button.getPaddingStart();
        int origTop = button.getPaddingTop();
        int origEnd = button.getPaddingEnd();
        int origBottom = button.getPaddingBottom();
        // Old insets are kept so padding moves only by the change: top padding 12 with the inset
        // going from 6 to 10 becomes 12+10-6 = 16.
        final int oldInsetTop = insetTop;
        final int oldInsetBottom = insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // Insets are stored before this call because updateBackground reads them when building the
        // InsetDrawable.
        if (!paddingsResolved) {
            updateBackground();
        }
        button.setPaddingRelative(
                origStart, origTop + top - oldInsetTop, origEnd, origBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        BaseDrawable shape = new BaseDrawable(shapeAppearance);
        shape.initElevationOverlay(button.getContext());
        shape.setTintList(backgroundTint);
        if (tintMode != null) {
            shape.setTintMode(tintMode);
        }
        shape.applyStroke(strokeWidth, strokeColor);
        BaseDrawable hiddenBorder = new BaseDrawable(shapeAppearance);
        // The border layer has a transparent fill, so only its stroke shows, coloured according to
        // useSurfaceColor.
        hiddenBorder.setTint(Color.TRANSPARENT);
        hiddenBorder.applyStrokeColor(
                strokeWidth, useSurfaceColor ? ViewFinder.resolveColor(button, com.eltara.k.customer.standalone.R.attr.colorSurface) : Color.TRANSPARENT);
        BaseDrawable rippleDrawable = new BaseDrawable(shapeAppearance);
        this.backgroundDrawable = rippleDrawable;
        rippleDrawable.setTint(Color.WHITE);

        ColorStateList rippleColor = RippleColors.sanitize(this.rippleColor);
        button.setInternalBackground(
                this.layerDrawable = new RippleDrawable(
                        rippleColor,
                        new InsetDrawable(
                                new LayerDrawable(
                                        new Drawable[] {
                                                hiddenBorder,
                                                shape
                                        }),
                                insetLeft, insetTop, insetRight, insetBottom),
                        this.backgroundDrawable));
        // Elevation is applied after setInternalBackground, since getBackgroundShape reads the
        // layerDrawable assigned in that call.
        BaseDrawable backgroundShape = getBackgroundShape();
        if (backgroundShape != null) {
            backgroundShape.applyElevation(this.elevation);
        }
    }

    public final void updateTint() {
        BaseDrawable backgroundShape = getBackgroundShape();
        BaseDrawable foregroundShape = getForegroundShape();
        // Strokes are reapplied only while a built background exists, and the border layer is
        // reached only inside that check.
        if (backgroundShape != null) {
            backgroundShape.applyStroke(this.strokeWidth, strokeColor);
            if (foregroundShape != null) {
                foregroundShape.applyStrokeColor(
                        this.strokeWidth,
                        useSurfaceColor ? ViewFinder.resolveColor(this.button, com.eltara.k.customer.standalone.R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }


}
