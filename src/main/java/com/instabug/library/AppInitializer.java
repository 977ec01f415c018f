/*
 * Static helpers in two groups: log naming, which starts lines with the process id, and PointF
 * geometry with angles in degrees from the positive x axis. The methods that take a PointF to fill
 * change it in place, and pointAt is movePoint into a fresh PointF.
 */
package com.instabug.library;

/** Naming of the app's log lines (the members Logger calls) and the plane geometry of the annotation shapes (angles in degrees). */
public final class AppInitializer {
    private AppInitializer() {
    }

    /** The prefix of every logged piece: the app's process id. */
    public static String messagePrefix() {
        return "pid " + android.os.Process.myPid();
    }

    /** "APP" and "Orders" give "APP-Orders". */
    public static String joinTag(String prefix, String tag) {
        return prefix + "-" + tag;
    }

    /** Turns the point about (centerX, centerY) by the angle. */
    public static void rotatePoint(float centerX, float centerY, float angle, android.graphics.PointF point) {
        double radians = Math.toRadians(angle);
        float dx = point.x - centerX;
        float dy = point.y - centerY;
        // The offset from the center is turned by the rotation matrix: point (2,1) about (1,1) by
        // 90 has offset (1,0), which becomes (0,1), giving (1,2); with screen y pointing down,
        // this turns clockwise.
        point.set((float) (centerX + dx * Math.cos(radians) - dy * Math.sin(radians)),
                (float) (centerY + dx * Math.sin(radians) + dy * Math.cos(radians)));
    }

    /** The distance of the point from the line through lineStart and lineEnd. */
    public static double getDistance(android.graphics.PointF lineStart, android.graphics.PointF lineEnd, android.graphics.PointF point) {
        double dx = lineEnd.x - lineStart.x;
        double dy = lineEnd.y - lineStart.y;
        double length = Math.hypot(dx, dy);
        // A zero-length line is a single point, so the plain distance to lineStart is returned
        // instead of dividing by zero.
        if (length == 0) return Math.hypot(point.x - lineStart.x, point.y - lineStart.y);
        // Distance to the infinite line, not the segment: the line from (0,0) to (2,0) and point
        // (1,3) give |0 - 6 + 0 - 0| / 2 = 3.
        return Math.abs(dy * point.x - dx * point.y + lineEnd.x * lineStart.y - lineEnd.y * lineStart.x) / length;
    }

    /** Puts target at the distance from origin in the direction of the angle. */
    public static void movePoint(float distance, float angle, android.graphics.PointF origin, android.graphics.PointF target) {
        double radians = Math.toRadians(angle);
        target.set((float) (origin.x + distance * Math.cos(radians)), (float) (origin.y + distance * Math.sin(radians)));
    }

    /** The direction from (x1, y1) to (x2, y2), 0 to 360. */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        float angle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        // atan2 gives -180 to 180, and negatives are shifted up, so (0,0) to (0,-1) gives 270
        // instead of -90.
        return angle < 0 ? angle + 360 : angle;
    }

    /** The point at the distance from origin in the direction of the angle. */
    public static android.graphics.PointF pointAt(int distance, float angle, android.graphics.PointF origin) {
        android.graphics.PointF point = new android.graphics.PointF();
        movePoint(distance, angle, origin, point);
        return point;
    }
}
