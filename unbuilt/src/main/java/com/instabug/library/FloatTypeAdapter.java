/*
 * Reads and writes JSON numbers as Float values and passes JSON null through in both directions.
 * On write, the value's float form is checked by GsonParser.checkValidFloat, but the original
 * Number is what gets emitted.
 */
package com.instabug.library;

import java.io.IOException;

public class FloatTypeAdapter extends ValueAdapter {
    public FloatTypeAdapter(GsonParser gsonParser) {
    }

    @Override
    public void write(JsonOutput out, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            out.nullValue();
            return;
        }
        float value = number.floatValue();
        GsonParser.checkValidFloat(value);
        out.value(number);
    }

    @Override
    public Object read(JsonInput in) throws IOException {
        if (in.peek() != JsonInputToken.NULL) {
            // Read as a double and then narrowed to float, so any precision beyond float is lost.
            return Float.valueOf((float) in.nextDouble());
        }
        in.nextNull();
        return null;
    }
}
