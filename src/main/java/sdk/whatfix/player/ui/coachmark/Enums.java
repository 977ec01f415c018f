/*
 * Groups the enum types used by the coach-mark code. They cover scroll container kinds and
 * directions, gravity, shape and placement, arrow orientation, text style, and the walkthrough
 * placement codes.
 */
package sdk.whatfix.player.ui.coachmark;

public class Enums {

    public enum ScrollType {
        RECYCLER_VIEW, LIST_VIEW, GRID_VIEW, SCROLL_VIEW, NONE
    }

    public enum ScrollDirection {
        BOTTOM_TOP, TOP_BOTTOM, RIGHT_LEFT, LEFT_RIGHT, NO_SCROLL
    }

    public enum Gravity {
        CENTER, START, END, TOP, BOTTOM
    }

    public enum ShapeType {
        INSIDE, OUTSIDE
    }

    public enum Shape {
        BOX, CIRCLE, TRIANGLE
    }

    public enum Orientation {
        UP, DOWN, LEFT, RIGHT
    }

    public enum TypeFace {
        NORMAL, BOLD, ITALIC, BOLD_ITALIC
    }

    /**
     * Each constant stores the lowercase form of its own name, which getGravity returns; for
     * example TL gives "tl".
     */
    public enum WalkthroughGravity {
        B("b"), BL("bl"), BR("br"), LB("lb"), RB("rb"), L("l"), T("t"), TL("tl"),
        TR("tr"), LT("lt"), RT("rt"), R("r");

        private String gravity;

        WalkthroughGravity(String gravity) {
            this.gravity = gravity;
        }

        public String getGravity() {
            return gravity;
        }
    }

}
