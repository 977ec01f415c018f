/*
 * Locates a ringed square symbol in a bit matrix and reads the message around its centre. decode
 * finds the centre twice, first from the image centre and then from the first result. Each search
 * uses WhiteRectangleDetector, or a diagonal walk when that fails. decode then counts alternating
 * rings with scanLine and checks them with colorTransitions. It samples the four sides with
 * sampleLine and matches orientation bits against FINDER_PATTERNS. It error-corrects the message
 * and fills mirrored, numLayers, dataCodewords and rotation, which then drive dimension() for the
 * grid handed to GridSampler. A failure at any stage throws NotFoundException.
 */
package com.instabug.library;

public final class QrDetector {

    /**
     * Image being searched; the ring walk starts with pixels where get(x, y) is true.
     */
    public final BitMatrix image;

    /**
     * Set when exactly 5 centre rings are found, clear for 7. It selects 7 rather than 10 message
     * words and the smaller formula in dimension().
     */
    public boolean mirrored;
    /**
     * Rings accepted by the walk in decode; only 5 or 7 let decoding continue.
     */
    public int nbCenterLayers;
    public int numLayers;
    /**
     * numLayers and dataCodewords are each one more than the value stored in the message, so a
     * stored 0 means 1.
     */
    public int dataCodewords;
    /**
     * Index 0–3 of the matched FINDER_PATTERNS entry; it picks which corner starts the side
     * reading and the grid mapping.
     */
    public int rotation;

    public QrDetector(BitMatrix image) {
        this.image = image;
    }

    /**
     * Points 0 and 2 form one diagonal and 1 and 3 the other. Each corner is moved along its
     * diagonal so that every half-diagonal is scaled by size/radius about the diagonal's midpoint.
     * The output keeps the input corner order.
     */
    public static ResultPoint[] correctRotatedPoints(ResultPoint[] centers, int radius, int size) {
        // Example with radius 11 and size 14 (7 rings): correction is 14/22 ≈ 0.636, so a diagonal
        // from (0,0) to (22,22) becomes (−3,−3) to (25,25).
        float correction = (float)size / (radius * 2.0F);
        
        float xTopToBottom = centers[0].x - centers[2].x;
        float yTopToBottom = centers[0].y - centers[2].y;
        float xTopBottomAvg = (centers[0].x + centers[2].x) / 2.0F;
        float yTopBottomAvg = (centers[0].y + centers[2].y) / 2.0F;

        float xCorrectionTop = xTopToBottom * correction;
        float yCorrectionTop = yTopToBottom * correction;
        ResultPoint corrL = new ResultPoint(xTopBottomAvg + xCorrectionTop, yTopBottomAvg + yCorrectionTop);
        ResultPoint corrR = new ResultPoint(xTopBottomAvg - xCorrectionTop, yTopBottomAvg - yCorrectionTop);

        float xLeftToRight = centers[1].x - centers[3].x;
        float yLeftToRight = centers[1].y - centers[3].y;
        float xLeftRightAvg = (centers[1].x + centers[3].x) / 2.0F;
        float yLeftRightAvg = (centers[1].y + centers[3].y) / 2.0F;

        float xCorrectionSide = xLeftToRight * correction;
        float yCorrectionSide = yLeftToRight * correction;
        ResultPoint corrT = new ResultPoint(xLeftRightAvg + xCorrectionSide, yLeftRightAvg + yCorrectionSide);
        ResultPoint corrB = new ResultPoint(xLeftRightAvg - xCorrectionSide, yLeftRightAvg - yCorrectionSide);

        return new ResultPoint[] { corrL, corrT, corrR, corrB };
    }

    /**
     * Integer pixel position used by the ring walk; toString prints it as <x y>.
     */
    public static final class Point {
        public final int x;
        public final int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "<" + this.x + ' ' + this.y + '>';
        }
    }

    /**
     * Each call overwrites the instance fields, so they describe only the most recent decode.
     */
    public AztecDetectorResult decode(boolean hint) throws NotFoundException {

        ResultPoint pointA, pointB, pointC, pointD;

        try {
            // The first estimate of the symbol's corners comes from WhiteRectangleDetector,
            // started at the image centre.
            ResultPoint[] cornerPoints = new WhiteRectangleDetector(this.image, 10, this.image.width / 2,
                    this.image.height / 2).detect();

            pointA = cornerPoints[0];
            pointB = cornerPoints[1];
            pointC = cornerPoints[2];
            pointD = cornerPoints[3];
        } catch (NotFoundException e) {
            // fall back to walking diagonally out from the image centre
            int i = this.image.width / 2;
            int j = this.image.height / 2;
            int tmpB;
            int tmpA;
            // Each corner walk starts 7 pixels out along its diagonal: pointA goes toward +x −y,
            // pointB +x +y, pointC −x +y and pointD −x −y.
            int init = 7;

            tmpA = i + init;
            tmpB = j - init;

            // Step diagonally while pixels are false and inside the image, back off one, then
            // slide along x and then along y through false pixels.
            do {
                ++tmpA;
                --tmpB;
            } while (this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB));

            --tmpA;
            ++tmpB;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                ++tmpA;
            }

            --tmpA;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                --tmpB;
            }

            // The +1 undoes the last y step, which hit a true pixel or left the image.
            pointA = new ResultPoint((float)tmpA, (float)(tmpB + 1));
            tmpA = i + init;
            tmpB = j + init;

            do {
                ++tmpA;
                ++tmpB;
            } while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB));

            --tmpA;
            --tmpB;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                ++tmpA;
            }

            --tmpA;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                ++tmpB;
            }

            pointB = new ResultPoint((float)tmpA, (float)(tmpB - 1));
            tmpA = i - init;
            tmpB = j + init;

            do {
                --tmpA;
                ++tmpB;
            } while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB));

            ++tmpA;
            --tmpB;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                --tmpA;
            }

            ++tmpA;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                ++tmpB;
            }

            pointC = new ResultPoint((float)tmpA, (float)(tmpB - 1));
            tmpA = i - init;
            tmpB = j - init;

            do {
                --tmpA;
                --tmpB;
            } while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB));

            ++tmpA;
            ++tmpB;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                --tmpA;
            }

            ++tmpA;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                --tmpB;
            }

            pointD = new ResultPoint((float)tmpA, (float)(tmpB + 1));
        }

        // The rounded average of the four corners becomes the centre for the second search.
        float centerX1 = (pointA.x + pointD.x + pointB.x + pointC.x) / 4.0F;
        float centerY1 = (pointA.y + pointD.y + pointB.y + pointC.y) / 4.0F;
        int tmpCX = MathUtils.round(centerX1);
        int tmpCY = MathUtils.round(centerY1);
        ResultPoint pointAC;
        ResultPoint pointBC;
        ResultPoint pointCC;
        ResultPoint pointDC;

        try {
            // The second pass repeats the search around that centre, passing 15 instead of 10,
            // with the same diagonal fallback.
            ResultPoint[] cornerPointsC = (new WhiteRectangleDetector(this.image, 15, tmpCX, tmpCY)).detect();

            pointAC = cornerPointsC[0];
            pointBC = cornerPointsC[1];
            pointCC = cornerPointsC[2];
            pointDC = cornerPointsC[3];
        } catch (NotFoundException e) {
            int tmpB;
            int tmpA;
            int init = 7;

            tmpA = tmpCX + init;
            tmpB = tmpCY - init;

            do {
                ++tmpA;
                --tmpB;
            } while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB));

            --tmpA;
            ++tmpB;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                ++tmpA;
            }

            --tmpA;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                --tmpB;
            }

            pointAC = new ResultPoint((float)tmpA, (float)(tmpB + 1));
            tmpA = tmpCX + init;
            tmpB = tmpCY + init;

            do {
                ++tmpA;
                ++tmpB;
            } while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB));

            --tmpA;
            --tmpB;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                ++tmpA;
            }

            --tmpA;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                ++tmpB;
            }

            pointBC = new ResultPoint((float)tmpA, (float)(tmpB - 1));
            tmpA = tmpCX - init;
            tmpB = tmpCY + init;

            do {
                --tmpA;
                ++tmpB;
            } while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB));

            ++tmpA;
            --tmpB;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                --tmpA;
            }

            ++tmpA;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                ++tmpB;
            }

            pointCC = new ResultPoint((float)tmpA, (float)(tmpB - 1));
            tmpA = tmpCX - init;
            tmpB = tmpCY - init;

            do {
                --tmpA;
                --tmpB;
            } while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB));

            ++tmpA;
            ++tmpB;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                --tmpA;
            }

            ++tmpA;

            while(this.isValid(tmpA, tmpB) && !this.image.get(tmpA, tmpB)) {
                --tmpB;
            }

            pointDC = new ResultPoint((float)tmpA, (float)(tmpB + 1));
        }

        // The midpoint of the second rectangle seeds the ring walk.
        float centerX2 = (pointAC.x + pointDC.x + pointBC.x + pointCC.x) / 4.0F;
        float centerY2 = (pointAC.y + pointDC.y + pointBC.y + pointCC.y) / 4.0F;
        tmpCX = MathUtils.round(centerX2);
        tmpCY = MathUtils.round(centerY2);
        Point pointA1 = new Point(tmpCX, tmpCY);
        // Ring counting starts at 1, with all four walk points at the centre and the colour true.
        this.nbCenterLayers = 1;

        Point pointB1;
        Point pointC1;
        Point pointD1;
        boolean color = true;

        for(pointD1 = pointC1 = pointB1 = pointA1; this.nbCenterLayers < 9; this.nbCenterLayers++) {
            // Each step walks outward diagonally through the current colour to the next ring's
            // corner, in the same four directions as the fallback walk.
            Point pointA2 = this.scanLine(pointA1, color, 1, -1);
            Point pointB2 = this.scanLine(pointB1, color, 1, 1);
            Point pointC2 = this.scanLine(pointC1, color, -1, 1);
            Point pointD2 = this.scanLine(pointD1, color, -1, -1);
            int ratio2;
            // From the third ring on, the D–A side must grow in step with the ring count. Its
            // length over the previous side, times n/(n+2), must stay within 0.75–1.25. At n=3
            // with a previous side of 10, this allows a new side of about 12.5 to 20.8.
            if (this.nbCenterLayers > 2) {
                double ratio = MathUtils.distance(pointD2.x, pointD2.y, pointA2.x, pointA2.y) * this.nbCenterLayers / (MathUtils.distance(pointD1.x, pointD1.y, pointA1.x, pointA1.y) * (this.nbCenterLayers + 2));
                if (ratio < 0.75D || ratio > 1.25D) {
                    break;
                }

                // Points 3 pixels inside each new corner are tested. Each side between them must
                // be mostly one colour, and all four must give the same nonzero result from
                // colorTransitions.
                Point integerCorners1 = new Point(pointA2.x - 3, pointA2.y + 3);
                Point integerCorners2 = new Point(pointB2.x - 3, pointB2.y - 3);
                Point integerCorners3 = new Point(pointC2.x + 3, pointC2.y - 3);
                Point integerCorners4 = new Point(pointD2.x + 3, pointD2.y + 3);

                ratio2 = this.colorTransitions(integerCorners4, integerCorners1);
                // A failed check stops the count at the current ring without adopting the new
                // corners.
                if (ratio2 == 0 || colorTransitions(integerCorners1, integerCorners2) != ratio2 || colorTransitions(integerCorners2, integerCorners3) != ratio2 || colorTransitions(integerCorners3, integerCorners4) != ratio2) {
                    break;
                }
            }

            // The accepted corners start the next ring, which has the opposite colour.
            color = !color;
            pointA1 = pointA2;
            pointB1 = pointB2;
            pointC1 = pointC2;
            pointD1 = pointD2;
        }

        // Only 5 or 7 rings are accepted; the loop caps the count at 9.
        if (this.nbCenterLayers != 5 && this.nbCenterLayers != 7) {
            throw NotFoundException.INSTANCE;
        }

        this.mirrored = nbCenterLayers == 5;

        // Half-pixel offsets move each integer corner outward to the edge of its pixel.
        ResultPoint[] pointResultA = new ResultPoint[]{
                new ResultPoint((float) pointA1.x + 0.5F, (float) pointA1.y - 0.5F),
                new ResultPoint((float) pointB1.x + 0.5F, (float) pointB1.y + 0.5F),
                new ResultPoint((float) pointC1.x - 0.5F, (float) pointC1.y + 0.5F),
                new ResultPoint((float) pointD1.x - 0.5F, (float) pointD1.y - 0.5F)};

        // Corners are pushed from radius 2n−3 to 2n (11 to 14 for 7 rings), out to where the side
        // bits are sampled next.
        ResultPoint[] pointResultB = correctRotatedPoints(pointResultA, nbCenterLayers * 2 - 3, nbCenterLayers * 2);

        // With hint set, corners 0 and 2 swap, which reverses the order in which the sides are
        // read.
        if (hint) {
            ResultPoint hintM = pointResultB[0];
            pointResultB[0] = pointResultB[2];
            pointResultB[2] = hintM;
        }

        // All four corrected corners must lie inside the image before any side is sampled.
        if (!this.isInside(pointResultB[0]) || !this.isInside(pointResultB[1]) || !this.isInside(pointResultB[2]) || !this.isInside(pointResultB[3])) {
            throw NotFoundException.INSTANCE;
        }

        // Each side is sampled as 2n bits, 10 for 5 rings or 14 for 7, with the first sample as
        // the highest bit.
        int length = 2 * this.nbCenterLayers;

        int[] sides = new int[] {
                sampleLine(pointResultB[0], pointResultB[1], length),
                sampleLine(pointResultB[1], pointResultB[2], length),
                sampleLine(pointResultB[2], pointResultB[3], length),
                sampleLine(pointResultB[3], pointResultB[0], length)
        };

        // Three bits per side (its two highest and its lowest) are packed side after side into 12
        // bits, then rotated right by one. Sides giving 101, 110, 011, 000 pack to 0xB98, which
        // rotates to 0x5CC.
        int compactedSides = 0;
        for (int side : sides) {
            compactedSides = (compactedSides << 3) + ((side >> (length - 2) << 1) + (side & 1));
        }

        compactedSides = ((compactedSides & 1) << 11) + (compactedSides >> 1);

        // A pattern matches when it differs from the packed bits in at most 2 places; the first
        // matching index becomes the rotation.
        for (int s = 0; s < 4; s++) {
            if (Integer.bitCount(FINDER_PATTERNS[s] ^ compactedSides) <= 2) {
                rotation = s;
                long n = 0;
                // Reading starts at side rotation and wraps around. With 5 rings, bits 1–7 of each
                // side give 7 bits; otherwise bits 1–5 and 7–11 give 10 bits. That makes 28 or 40
                // bits in all.
                for (int sideIndex = 0; sideIndex < 4; sideIndex++) {
                    int side = sides[(rotation + sideIndex) % 4];
                    if (mirrored) {
                        n = (n << 7) + ((side >> 1) & 0x7F);
                    } else {
                        n = (n << 10) + (((side >> 2) & (0x1F << 5)) + ((side >> 1) & 0x1F));
                    }
                }

                int nbEccCodewords = mirrored ? 2 :  4;
                int ndCodewords = (mirrored ? 7 : 10) - nbEccCodewords;
                int[] ndBits = new int[mirrored ? 7 : 10];

                // The bits are split into 4-bit words from the low end, so ndBits[0] holds the
                // first bits read.
                for (int i = ndBits.length - 1; i >= 0; i--) {
                    ndBits[i] = (int) (n & 0xF);
                    n >>= 4;
                }

                try {
                    // Words are corrected in place, with 5 (of 7) or 6 (of 10) as the second
                    // argument; an uncorrectable message means no symbol.
                    new ReedSolomonDecoder(GenericGF.AZTEC_PARAM).decode(ndBits, ndCodewords);
                } catch (ReedSolomonException e) {
                    throw NotFoundException.INSTANCE;
                }

                // The first 2 or 4 corrected words form the message value of 8 or 16 bits.
                int result = 0;
                for (int i = 0; i < nbEccCodewords; i++) {
                    result = (result << 4) + ndBits[i];
                }

                // decoding dataCodewords and numLayers

                if (mirrored) {
                    // With 5 rings, the top 2 bits give layers and the low 6 give data words: 0x85
                    // is 3 layers and 6 words. Otherwise the split is 5 bits and 11 bits.
                    numLayers = 1 + (result >> 6);
                    dataCodewords = 1 + (result & 0x3F);
                } else {
                    numLayers = 1 + (result >> 11);
                    dataCodewords = 1 + (result & 0x07FF);
                }

                BitMatrix new_image;
                int p1 = rotation;
                // Maps the square of half-width nbCenterLayers around the grid centre onto the
                // corrected corners, starting at corner rotation, and samples a
                // dimension()×dimension() grid.
                new_image = GridSampler.gridSampler.sampleGrid(image, dimension(), dimension(), PerspectiveTransform.quadrilateralToQuadrilateral((float) dimension() / 2.0F - (float) nbCenterLayers,
                        (float) dimension() / 2.0F - (float) nbCenterLayers,
                        (float) dimension() / 2.0F + (float) nbCenterLayers,
                        (float) dimension() / 2.0F - (float) nbCenterLayers,
                        (float) dimension() / 2.0F + (float) nbCenterLayers,
                        (float) dimension() / 2.0F + (float) nbCenterLayers,
                        (float) dimension() / 2.0F - (float) nbCenterLayers,
                        (float) dimension() / 2.0F + (float) nbCenterLayers,
                        pointResultB[(p1) % 4].x, pointResultB[(p1) % 4].y, pointResultB[(p1 + 1) % 4].x, pointResultB[(p1 + 1) % 4].y,
                        pointResultB[(p1 + 2) % 4].x, pointResultB[(p1 + 2) % 4].y, pointResultB[(p1 + 3) % 4].x, pointResultB[(p1 + 3) % 4].y));

                // Corners are then pushed out from radius 2n to the full grid size for the result.
                pointResultB = correctRotatedPoints(pointResultB, 2 * nbCenterLayers,
                        dimension());

                return new AztecDetectorResult(new_image, pointResultB, mirrored, dataCodewords, numLayers);
            }
        }
        // Reached when no pattern lies within 2 bits, so no orientation is found.
        throw NotFoundException.INSTANCE;
    }

    /**
     * Walks from point1 toward point2 in unit steps and counts pixels whose colour differs from
     * point1's. Returns 0 when that fraction is between 0.1 and 0.9, and ±1 otherwise. It returns
     * 1 when the run is mostly point1's colour and that colour is true, or mostly the other colour
     * and point1's is false. For example, 1 differing pixel over 20 with point1 true gives 1.
     */
    public int colorTransitions(Point point1, Point point2)
    {
        float d = MathUtils.distance(point1.x, point1.y, point2.x, point2.y);
        float w = (float)(point2.x - point1.x) / d;
        float h = (float)(point2.y - point1.y) / d;
        float x = point1.x;
        float y = point1.y;
        boolean c = this.image.get(point1.x, point1.y);

        int t = 0;
        for(int i = 0; i < (int) Math.ceil(d); i++) {
            x += w;
            y += h;
            if (this.image.get(MathUtils.round(x), MathUtils.round(y)) != c) {
                t++;
            }
        }

        float ratio = (float)t / d;
        if (ratio > 0.1F && ratio < 0.9F) {
            return 0;
        }
        boolean res = ratio <= 0.1F;
        return res == c ? 1 : -1;
    }

    /**
     * Grid size in modules: 4·layers + 11 when mirrored, else 4·layers + 15, plus
     * 2·((2·layers+6)/15) beyond 4 layers. For example, 5 layers gives 35 + 2 = 37.
     */
    public int dimension()
    {
        return this.mirrored ? this.numLayers * 4 + 11 :
                (this.numLayers <= 4 ? this.numLayers * 4 + 15 :
                        this.numLayers * 4 + 15 + 2 * ((this.numLayers * 2 + 6) / 15));
    }

    /**
     * Steps by (ox, oy) while pixels have the given colour, backs off one, then extends along x
     * and then along y through the same colour. The last matching pixel is returned as the outer
     * corner of that run.
     */
    public Point scanLine(Point init, boolean color, int ox, int oy)
    {
        int x = init.x;
        int y = init.y;

        do {
            x += ox;
            y += oy;
        } while(this.isValid(x, y) && this.image.get(x, y) == color);

        x -= ox;
        y -= oy;

        while(this.isValid(x, y) && this.image.get(x, y) == color) {
            x += ox;
        }

        x -= ox;

        while(this.isValid(x, y) && this.image.get(x, y) == color) {
            y += oy;
        }

        y -= oy;
        return new Point(x, y);
    }

    /**
     * Inside means x from 0 and y from 1, each below width or height.
     */
    public boolean isValid(int x, int y)
    {
        return x >= 0 && x < this.image.width && y > 0 && y < this.image.height;
    }


    public boolean isInside(ResultPoint p) {
        return isValid((int) MathUtils.round(p.x), (int) MathUtils.round(p.y));
    }

    /**
     * Takes size evenly spaced samples from p1 toward p2, stepping d/size each time, so p2 itself
     * is not sampled. A true pixel at step i sets bit size−i−1; with size 10 and only the first
     * sample true, the result is 512.
     */
    public int sampleLine(ResultPoint p1, ResultPoint p2, int size) {
        float d = MathUtils.distance(p1.x, p1.y, p2.x, p2.y);
        float moduleSize = d / size;
        float px = p1.x;
        float py = p1.y;
        float dx = (p2.x - px) * moduleSize / d;
        float dy = (p2.y - py) * moduleSize / d;

        int result = 0;

        for (int i = 0; i < size; i++) {
            float step = i;
            if (image.get(MathUtils.round(step * dx + px), MathUtils.round(step * dy + py))) {
                result |= (1 << (size - i - 1));
            }
        }

        return result;
    }

    /**
     * Four 12-bit orientation patterns, compared in order 0–3 against the packed corner bits in
     * decode.
     */
    public static final int[] FINDER_PATTERNS = {
            0x0EE0, 0x01DC, 0x083B, 0x0707
    };
}
