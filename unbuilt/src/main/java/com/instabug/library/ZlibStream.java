/*
 * A Closeable that pairs a DataBuffer with a raw deflate or inflate codec. Mode 1 builds an
 * Inflater-backed InflatingSource that reads from the buffer. Any other mode builds a
 * Deflater-backed DeflatingSink that writes into it.
 */
package com.instabug.library;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZlibStream
  implements Closeable
{
  public final DataBuffer buffer;
  public final Object codec;
  public final boolean nowrap;
  public final int mode;
  public final Object streamer;

  public ZlibStream(boolean nowrap, int i) {
    this.mode = i;
    if (i != 1) {
      this.nowrap = nowrap;
      DataBuffer buffer = new DataBuffer();
      this.buffer = buffer;
      // Level -1 is the default compression, and true means raw deflate data without the zlib
      // header or checksum.
      Deflater deflater = new Deflater(-1, true);
      this.codec = deflater;
      streamer = new DeflatingSink(buffer, deflater);
      return;
    }
    this.nowrap = nowrap;
    DataBuffer buffer = new DataBuffer();
    this.buffer = buffer;
    Inflater inflater = new Inflater(true);
    this.codec = inflater;
    streamer = new InflatingSource((StreamSource) buffer, inflater);
  }

  @Override
  public void close()
  {
    try {
      // Mode 0 closes the streamer as a DeflatingSink, and every other mode closes it as an
      // InflatingSource.
      switch (mode) {
        default:
          ((InflatingSource)this.streamer).close();
          break;
        case 0:
          ((DeflatingSink)this.streamer).close();
      }
    } catch (Throwable thrown) {
      // Any throwable from closing, checked or not, reaches the caller unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
