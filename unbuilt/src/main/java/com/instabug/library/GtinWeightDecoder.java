package com.instabug.library;

/**
 * Decodes a 60-bit payload holding a compressed GTIN followed by a weight.
 */
public abstract class GtinWeightDecoder extends InformationDecoder {

    public GtinWeightDecoder(BitArray row) {
        super(row);
    }

    @Override
    public String parseInformation() throws NotFoundException {
        // Only a payload of exactly 60 bits is accepted.
        if (information.size != 60) {
            throw NotFoundException.INSTANCE;
        }
        StringBuilder result = new StringBuilder();
        // The GTIN is appended before the weight, and this call order sets the order of the
        // output.
        appendGtin(result, 5);
        appendWeight(result, 45, 15);
        return result.toString();
    }

}
