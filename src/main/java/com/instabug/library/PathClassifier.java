/*
 * Classifies a drawn Path into a numbered type with an angle and weight by scoring candidates from
 * a StrokeFeatureExtractor. A fixed arrow template is rotated in 10 degree steps and each rotation
 * is scored against the extractor's own path; the top rotation may be swapped for its opposite
 * direction. The best arrow score then competes with two candidates from findBestCandidate, and a
 * winner whose noise or overlap ratio exceeds 0.5 becomes type 5.
 */
package com.instabug.library;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;

public class PathClassifier {

    /**
     * Fields a branch leaves unset keep Java defaults: arrow results carry weight 0, and type 5
     * results carry angle 0 and weight 0.
     */
    public static class ClassificationResult {
        public int type;
        public int angle;
        public float weight;
    }

    public ClassificationResult classify(Path path) {
        ClassificationResult result = new ClassificationResult();

        StrokeFeatureExtractor extractor = new StrokeFeatureExtractor(path);
        FeatureVector circle = extractor.findBestCandidate(3);

        Path arrow = extractor.path;
        ArrayList arrows = new ArrayList<>();
        PointF start = new PointF(0, 14);
        PointF end = new PointF(28, 14);
        float angleStart = AppInitializer.angleBetween(end.x, end.y, start.x, start.y);

        // The two head points are taken from end at angleStart plus 225 and plus 135 degrees.
        PointF arrowPoint1 = AppInitializer.pointAt(9, 225 + angleStart, end);
        PointF arrowPoint2 = AppInitializer.pointAt(9, 225 - 90 + angleStart, end);

        // Arrow template: a shaft with two head strokes at its end
        Path arrowPath = new Path();
        arrowPath.moveTo((float) start.x, (float) start.y);
        arrowPath.lineTo((float) end.x, (float) end.y);

        arrowPath.moveTo((float) arrowPoint1.x, (float) arrowPoint1.y);
        arrowPath.lineTo((float) end.x, (float) end.y);
        arrowPath.lineTo((float) arrowPoint2.x, (float) arrowPoint2.y);

        // Score the template at every 10 degree rotation
        for (int i = 0; i < 36; i++) {
            // Index i holds the template rotated by 10 * i degrees, from 0 to 350, which the
            // inverse lookup below relies on.
            int angle = 10 * i;
            Path rotated = PathRotator.rotate(arrowPath, angle);
            FeatureVector features = extractor.extractFeatures(rotated, arrow);
            features.angle = angle;
            arrows.add(features);
        }
        // Collections.max picks by FeatureVector's natural ordering, so FeatureVector must be
        // Comparable.
        FeatureVector bestArrowVector = (FeatureVector) Collections.max(arrows);

        // The empty branch keeps the best rotation; otherwise it is replaced by the one 180
        // degrees away. For example, angle 50 with endX not greater than startX matches no clause.
        if ((0 <= bestArrowVector.angle && 20 >= bestArrowVector.angle) ||
                (360 >= bestArrowVector.angle && 340 <= bestArrowVector.angle) ||
                (160 <= bestArrowVector.angle && 200 >= bestArrowVector.angle) ||
                (180 < bestArrowVector.angle && (bestArrowVector.endX > bestArrowVector.startX? 4:2) == 2) ||
                (180 > bestArrowVector.angle && (bestArrowVector.endX > bestArrowVector.startX? 4:2) == 4)) {
        } else {
            // For example, 50 gives (50 + 180) / 10 = 23, the entry at 230 degrees; 250 gives 7,
            // the entry at 70 degrees.
            int inversedIndex = (bestArrowVector.angle < 180 ? bestArrowVector.angle + 180 : bestArrowVector.angle - 180) / 10;
            FeatureVector inversedVector = (FeatureVector) arrows.get(inversedIndex);

            extractor.averageScore(arrows);
            bestArrowVector = inversedVector;

        }
        FeatureVector line = extractor.findBestCandidate(2);
        // The arrow must beat both other candidates strictly; on a tie between line and circle,
        // the circle branch is taken.
        if (bestArrowVector.score > line.score && bestArrowVector.score > circle.score) {
            if (bestArrowVector.noiseRatio > 0.5 || bestArrowVector.overlapRatio > 0.5) {
                result.type = 5;
            } else if (bestArrowVector.length < 100) {
                // Arrows shorter than 100 become type 4 when start and end lie within 10 of each
                // other on both axes, else type 1.
                if (Math.abs(bestArrowVector.startX - bestArrowVector.endX) < 10 && Math.abs(bestArrowVector.startY - bestArrowVector.endY) < 10) {
                    result.type = 4;
                } else
                    result.type = 1;
                result.angle = bestArrowVector.angle;
            } else {
                result.type = 5;
            }
        } else if (line.score > circle.score) {
            if (line.noiseRatio > 0.5 || line.overlapRatio > 0.5) {
                result.type = 5;
            } else {
                result.type = 2;
                result.angle = line.angle;
                result.weight = line.weight;
            }
        } else {
            if (circle.noiseRatio > 0.5 || circle.overlapRatio > 0.5) {
                result.type = 5;
            } else {
                result.type = 3;
                result.angle = circle.angle;
                result.weight = circle.weight;
            }
        }

        return result;
    }

}
