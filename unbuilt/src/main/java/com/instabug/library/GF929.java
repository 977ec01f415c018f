/*
 * Arithmetic in the field of integers mod 929. Multiply and inverse use lookups in precomputed
 * powers of a generator, while add and subtract reduce mod 929 directly. zero and one are shared
 * coefficient holders, and buildMonomial returns zero for a zero coefficient.
 */
package com.instabug.library;

public final class GF929 {

    public final int[] expTable;
    public final int[] logTable;
    public final NotificationHelper zero;
    public final NotificationHelper one;
    public static final GF929 FIELD_929_3 = new GF929(929, 3);

    public GF929(int size, int generator) {
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;

        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // With generator 3 the table runs 1, 3, 9, 27, and so on, each reduced mod 929.
            x = (x * generator) % size;
        }
        for (int i = 0; i < size - 1; i++) {
            // For 929, expTable[928] equals 1 again, so stopping at 927 keeps logTable[1] at 0.
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new NotificationHelper(this, new int[]{0});
        one = new NotificationHelper(this, new int[]{1});
    }


    public int add(int a, int b) {
        return (a + b) % 929;
    }


    public int subtract(int a, int b) {
        return (a + 929 - b) % 929;
    }


    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Uses 928 - log a; e.g. a = 1 has log 0 and returns expTable[928], which is 1.
        return expTable[929 - logTable[a] - 1];
    }


    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (929 - 1)];
    }


    public NotificationHelper buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        // Degree 2 with coefficient 5 gives {5, 0, 0}.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new NotificationHelper(this, coefficients);
    }
}
