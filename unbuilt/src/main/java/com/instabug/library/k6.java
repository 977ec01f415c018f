package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for alignment patterns inside a region of a QR code image.
 */
public final class k6 {

	// image to search
	public final lj a;
	// possible centers found so far
	public final List<j6> b;
	// start x of the region
	public final int c;
	// start y of the region
	public final int d;
	// width of the region
	public final int e;
	// height of the region
	public final int f;
	// estimated module size
	public final float g;
	// state counts used by the vertical cross check
	public final int[] h;
	// callback notified for each new possible center, may be null
	public final n93 i;

	public k6(lj a,
			  int c,
			  int d,
			  int e,
			  int f,
			  float g,
			  n93 i) {
		this.a = a;
		this.b = new ArrayList<>(5);
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = new int[3];
		this.i = i;
	}

	/**
	 * Computes the center of the run of states that ends at {@code end}.
	 */
	public static float a(int[] stateCount, int end) {
		// Center is the end minus the last run and half of the middle run; with runs 3,4,3 ending
		// at 20 it gives 20-3-2 = 15.
		return end - stateCount[2] - stateCount[1] / 2.0F;
	}

	/**
	 * @param stateCount module counts of the three states
	 * @return true if every count is close enough to the module size
	 */
	public final boolean b(int[] stateCount) {
		float moduleSize = this.g;
		// Each run has to be within half a module of the module size; with size 4 the bound is 2,
		// so only runs 3, 4 and 5 pass.
		float maxVariance = moduleSize / 2.0F;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Called after a horizontal scan finds a possible pattern. Checks it vertically and, if it
	 * matches an earlier center, returns the combined center; otherwise remembers it and returns null.
	 *
	 * @param stateCount module counts from the horizontal scan
	 * @param row        row where the pattern was seen
	 * @param end        column where the horizontal run ended
	 */
	public final j6 c(int[] stateCount, int row, int end) {
		int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
		float centerJ = a(stateCount, end);
		int column = (int) centerJ;
		int maxCount = stateCount[1] * 2;
		lj image = this.a;
		int maxI = image.r;
		int[] crossCheckStateCount = this.h;
		crossCheckStateCount[0] = 0;
		crossCheckStateCount[1] = 0;
		crossCheckStateCount[2] = 0;

		// Count up from the center
		int up;
		// The scan stops early once a run goes over twice the middle count, to end the search on
		// oversized areas.
		for (up = row; up >= 0 && image.b(column, up) && crossCheckStateCount[1] <= maxCount; up--) {
			crossCheckStateCount[1]++;
		}
		float centerI = Float.NaN;
		if (up >= 0 && crossCheckStateCount[1] <= maxCount) {
			for (; up >= 0 && !image.b(column, up) && crossCheckStateCount[0] <= maxCount; up--) {
				crossCheckStateCount[0]++;
			}
			if (crossCheckStateCount[0] <= maxCount) {
				// Count down from the center
				int down;
				for (down = row + 1; down < maxI && image.b(column, down) && crossCheckStateCount[1] <= maxCount; down++) {
					crossCheckStateCount[1]++;
				}
				if (down != maxI && crossCheckStateCount[1] <= maxCount) {
					for (; down < maxI && !image.b(column, down) && crossCheckStateCount[2] <= maxCount; down++) {
						crossCheckStateCount[2]++;
					}
					// The vertical total has to be within 40% of the horizontal total: with
					// horizontal 10, any gap of 4 or more is rejected.
					if (crossCheckStateCount[2] <= maxCount
							&& Math.abs(crossCheckStateCount[0] + crossCheckStateCount[1] + crossCheckStateCount[2] - stateCountTotal) * 5 < stateCountTotal * 2
							&& b(crossCheckStateCount)) {
						centerI = a(crossCheckStateCount, down);
					}
				}
			}
		}
		if (!Float.isNaN(centerI)) {
			float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0F;
			for (j6 center : b) {
				boolean aboutEquals;
				if (Math.abs(centerI - center.b) <= estimatedModuleSize && Math.abs(centerJ - center.a) <= estimatedModuleSize) {
					float sizeDiff = Math.abs(estimatedModuleSize - center.c);
					// The sizes match if they differ by at most 1 or by no more than the stored
					// size.
					aboutEquals = sizeDiff <= 1.0F || sizeDiff <= center.c;
				} else {
					aboutEquals = false;
				}
				if (aboutEquals) {
					// Seen before: return the average of both estimates
					float combinedX = (center.a + centerJ) / 2.0F;
					float combinedY = (center.b + centerI) / 2.0F;
					float combinedSize = (center.c + estimatedModuleSize) / 2.0F;
					return new j6(combinedX, combinedY, combinedSize);
				}
			}
			// A center seen for the first time is stored and null is returned, so a pattern is
			// only reported on its second sighting.
			j6 newCenter = new j6(centerJ, centerI, estimatedModuleSize);
			b.add(newCenter);
			n93 callback = this.i;
			if (callback != null) {
				callback.a(newCenter);
			}
		}
		return null;
	}
}
