/*
 * Wraps a FilterOption and exposes its hour and minute as boxed Integers; a null option fails on
 * the first read.
 */
package com.instabug.library;

public final class QuantityRange implements OptionState {
    public final FilterOption value;

    public QuantityRange(FilterOption option) {
        this.value = option;
    }

    @Override
    public Integer getMinute() {
        return (int) value.minute;
    }

    @Override
    public Integer getHour() {
        return (int) value.hour;
    }
}
