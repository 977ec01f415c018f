/*
 * Declares the conversion of a holder of Z into a holder of R under the given options.
 */
package com.instabug.library;

public interface ResourceConverter<Z, R> {
    ResourceHolder<R> convert(ResourceHolder<Z> resource, ConversionOptions options);
}
