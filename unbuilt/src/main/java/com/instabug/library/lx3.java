/*
 * Builds date adjusters that move a date to a given day of week. The adjuster compares the date's
 * day-of-week field with the target number. It then shifts the date by the gap in days.
 */
package com.instabug.library;

public final class lx3 {

    public static kx3 a( yi0 dayOfWeek) {
        return new b(0, dayOfWeek);
    }

    public static final class b implements kx3{
        public final int q ;
        public final int r;


        private b( int relative , yi0 dayOfWeek){
            o7. M(dayOfWeek, "dayOfWeek");
            this.q=relative;
            // Stores the target as the number from c(), so it can be compared with the date's
            // DAY_OF_WEEK field.
            this.r= dayOfWeek.c();
        }

        @Override
        public ix3 p( ix3 date) {
            int calDow= date.l(xr.DAY_OF_WEEK);
            // With q of 0 or 1, a date already on the target day comes back unchanged.
            if (q < 2 && calDow == r) {
                return date;
            }
            // Even q shifts with m, odd q with g. For example, with q 0, day 3 and target 5:
            // daysDiff is -2, so m gets 2; day 5 with target 3 gives 7-2=5.
            if ((q & 1) == 0) {
                int daysDiff = calDow - r;
                return date.m(daysDiff >= 0 ? 7 - daysDiff : -daysDiff, cs.DAYS);
            } else {
                int daysDiff = r - calDow;
                return date.g(daysDiff >= 0 ? 7 - daysDiff : -daysDiff, cs.DAYS);
            }
        }

    }

}
