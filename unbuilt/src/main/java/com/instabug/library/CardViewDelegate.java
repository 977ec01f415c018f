/*
 * Reads and updates the radius and shadow size kept in the rounded drawable behind a card host,
 * and recomputes the card's padding after a radius change. Each host must cast to CardView.a, and
 * its a field must cast to RoundedCardDrawable, or getCardState throws ClassCastException.
 */
package com.instabug.library;

public class CardViewDelegate implements CardViewBehavior {

    public final RoundedCardDrawable getCardState(CardHost cardViewDelegate) {
        return (RoundedCardDrawable) ((androidx.cardview.widget.CardView.a) cardViewDelegate).a;
    }

    public float getRadius(CardHost cardViewDelegate) {
        return getCardState(cardViewDelegate).radius;
    }

    public float getShadowSize(CardHost cardViewDelegate) {
        return getCardState(cardViewDelegate).shadowSize;
    }

    public void setRadius(CardHost cardViewDelegate, float radius) {
        RoundedCardDrawable background = getCardState(cardViewDelegate);
        androidx.cardview.widget.CardView.a cardView = (androidx.cardview.widget.CardView.a) cardViewDelegate;
        boolean useCompatPadding = cardView.this$0.getUseCompatPadding();
        boolean overlapFlag = cardView.a();
        // The drawable is rebuilt and redrawn only when the radius, compat padding or overlap flag
        // changed, so setting the same radius again triggers no bounds update.
        if (radius != background.radius || background.useCompatPadding != useCompatPadding || background.overlapFlag != overlapFlag) {
            background.radius = radius;
            background.useCompatPadding = useCompatPadding;
            background.overlapFlag = overlapFlag;
            background.updateBounds(null);
            background.invalidateSelf();
        }

        if (!cardView.this$0.getUseCompatPadding()) {
            cardView.b(0, 0, 0, 0);
        } else {
            radius = getCardState(cardViewDelegate).radius;
            float floatValue = getCardState(cardViewDelegate).shadowSize;
            // Both paddings are rounded up. For example, a horizontal inset of 4.2 becomes 5 on
            // the left and right, and the vertical value goes on top and bottom.
            int ceil = (int) Math.ceil(CardShadowMetrics.horizontalPadding(radius, floatValue, cardView.a()));
            int ceil2 = (int) Math.ceil(CardShadowMetrics.verticalPadding(radius, floatValue, cardView.a()));
            cardView.b(ceil, ceil2, ceil, ceil2);
        }
    }
}
