/*
 * Hand-written instance of the ProtobufTag annotation type that carries a field tag and its
 * integer encoding, so a value can be created in code; annotationType reports ProtobufTag itself.
 */
package com.instabug.library;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Annotation {
    public final IntEncoding intEncoding;
    public final int tag;

    public ProtobufTag(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        return ProtobufTag.class;
    }

    /**
     * Equal only to another ProtobufTag with the same tag and an equal intEncoding.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProtobufTag)) {
                return false;
            }
            ProtobufTag other = (ProtobufTag) obj;
            return this.tag == other.tag && this.intEncoding.equals(other.intEncoding);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields, so instances that are equal under equals also hash equally.
        return (this.intEncoding.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
    }

    @Override
    public final String toString() {
        // Uses the form of the Protobuf annotation from the Firebase proto encoder rather than
        // this class's name.
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
