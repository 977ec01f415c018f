/*
 * Packs characters into values 0 to 39, three values per group. CR, '*', '>' and space become 0 to
 * 3, digits become 4 to 13, and uppercase letters become 14 to 39. encode consumes characters one
 * at a time. After each full triple it flushes the group through OutputSink.flushGroup, then asks
 * countAhead whether mode 3 is still preferred. If not, it sets newEncoding to 0 and stops. finish
 * then rewinds any buffered characters and may append codeword 254.
 */
package com.instabug.library;

public final class AlphanumericEncoder extends OutputSink {
    public AlphanumericEncoder() {
        super(14);
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;
            encodeChar(c, buffer);
            // The length is a multiple of 3 right after the 3rd, 6th and later values, which marks
            // a complete triple.
            if (buffer.length() % 3 == 0) {
                OutputSink.flushGroup(context, buffer);
                // Looks ahead from the current position, starting from mode 3.
                int newMode = PayloadUpdateMapperKt.countAhead(context.msg, context.pos, 3);
                if (newMode != 3) {
                    // the look-ahead prefers another encodation
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        finish(context, buffer);
    }

    @Override
    public int getMinBits() {
        return 3;
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        switch(c) {
            case 13 /*CR*/:
                sb.append('\0');
                break;
            case 42 /* * */:
                sb.append('\1');
                break;
            case 62 /* > */:
                sb.append('\2');
                break;
            case 32 /*space*/:
                sb.append('\3');
                break;
            default:
                if (c >= '0' && c <= '9') {
                    // For example, '7' (55) gives 55 - 48 + 4 = 11.
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    // For example, 'C' (67) gives 67 - 65 + 14 = 16.
                    sb.append((char) (c - 65 + 14));
                } else {
                    PayloadUpdateMapperKt.illegalChar(c);
                }
        }
        // Each input character always produces exactly one value.
        return 1;
    }

    @Override
    public void finish(EncoderContext context, StringBuilder buffer) {
        context.updateSymbolInfo();
        // Capacity still free in the current symbol after the codewords already written.
        int available = context.symbolInfo.dataCapacity - context.getCodewordCount();
        int count = buffer.length();
        // Each character produced one value, so moving pos back by the buffer length returns every
        // still-buffered character to the input.
        context.pos -= count;
        // 254 is skipped only when the remaining characters equal the available capacity and both
        // are at most 1; for example, remaining 1 and available 1 appends nothing.
        if (context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
            context.codewords.append((char) 254);
        }
        // A negative value is raised to 0; a value already set, such as the 0 from the look-ahead,
        // is kept.
        if (context.newEncoding < 0) {
            context.newEncoding = 0;
        }
    }
}
