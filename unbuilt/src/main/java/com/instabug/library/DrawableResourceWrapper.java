package com.instabug.library;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A resource wrapper around a drawable object or an animated GIF drawable.
 */
public class DrawableResourceWrapper extends DrawableWrapper<Drawable> {

  // 0 for a plain drawable, 1 for an animated GIF drawable
  public final int type;

  /**
   * type 0 marks a plain drawable.
   */
  public DrawableResourceWrapper(Drawable drawable) {
    super(drawable);
    type = 0;
  }

  /**
   * type 1 marks an animated GIF; the other methods cast drawable based on this.
   */
  public DrawableResourceWrapper(AnimatedGifDrawable gifDrawable) {
    super(gifDrawable);
    type = 1;
  }

  @Override
  public void initialize() {
    switch (type) {
      case 1:
        ((AnimatedGifDrawable) drawable).getFirstFrame().prepareToDraw();
        return;
      default:
        super.initialize();
        return;
    }
  }

  @Override
  public Class getResourceClass() {
    switch (type) {
      case 0:
        return drawable.getClass();
      default:
        return AnimatedGifDrawable.class;
    }
  }

  /*
   * A plain drawable's size is estimated from its intrinsic bounds; a GIF's size is
   * its decoder's byte size plus the size of its first frame.
   */
  @Override
  public int getSize() {
    switch (type) {
      case 0:
        {
          int width = drawable.getIntrinsicWidth();
          int height = drawable.getIntrinsicHeight();
          int minBytesPerPixel = 4; // try with 4 bytes per pixel as a minimum
          // A drawable without intrinsic size reports -1 or 0 bounds; the max keeps the size at
          // least 1. Example: 100x50 gives 20000 bytes.
          return Math.max(1, (width * height) * minBytesPerPixel);
        }
      default:
        {
          FrameLoader frameLoader = ((AnimatedGifDrawable) drawable).state.frameLoader;
          // Counts the decoder's buffers as well as the retained first frame bitmap.
          return frameLoader.decoder.getByteSize() + frameLoader.firstFrameSize;
        }
    }
  }

  @Override
  public void recycle() {
    switch (type) {
      case 0:
        // Do nothing.
        return;
      default:
        {
          // Stop the animation and release the frames and pending loads of the GIF
          ((AnimatedGifDrawable) drawable).stop();
          AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) drawable;
          // Marks the drawable recycled before its frames are released.
          gifDrawable.recycled = true;
          FrameLoader frameLoader = gifDrawable.state.frameLoader;
          frameLoader.callbacks.clear();
          Bitmap firstFrame = frameLoader.firstFrame;
          if (firstFrame != null) {
            // The first frame goes back to the bitmap pool for reuse instead of being dropped.
            frameLoader.bitmapPool.put(firstFrame);
            frameLoader.firstFrame = null;
          }
          frameLoader.running = false;
          FrameLoader.FrameTarget current = frameLoader.current;
          if (current != null) {
            frameLoader.requestManager.clear(current);
            frameLoader.current = null;
          }
          FrameLoader.FrameTarget next = frameLoader.next;
          if (next != null) {
            frameLoader.requestManager.clear(next);
            frameLoader.next = null;
          }
          FrameLoader.FrameTarget pendingTarget = frameLoader.pendingTarget;
          if (pendingTarget != null) {
            frameLoader.requestManager.clear(pendingTarget);
            frameLoader.pendingTarget = null;
          }
          // The decoder is cleared only after every frame target is cleared.
          frameLoader.decoder.clear();
          frameLoader.cleared = true;
          return;
        }
    }
  }
}
