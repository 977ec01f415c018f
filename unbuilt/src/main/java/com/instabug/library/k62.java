package com.instabug.library;

/**
 * Decoder that alternates between the inverted and the original luminance source
 * on each call.
 */
public class k62 extends dk0 {

  public boolean c = true;

  public k62(j33 reader) {
    super(reader);
  }

  @Override
  public gj b(xx1 source) {
    // Each call flips c, so calls alternate inverted and original sources, starting with the
    // inverted one.
    if (c) {
      c = false;
      return new gj(new vh1(source.c()));
    }

    c = true;
    return new gj(new vh1(source));
  }
}
