package com.instabug.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A helper class for retrieving fonts.
 */
public class FontRequestFallback {
  public ConcurrentHashMap<Long, FontResources.FamilyFilesEntry> typefaceCache = new ConcurrentHashMap<>();

  /**
   * Select the font closest to the requested style.
   *
   * @param families an array of fonts
   * @param style bit 0 requests bold (weight 700 instead of 400), bit 1 requests italic.
   *
   * @return matching font. Returns null if e.g. families is empty.
   */
  public FieldItem findBestFont(FieldItem[] families, int style) {
    // Example: style 3 asks for weight 700, italic.
    int weight = (style & 1) == 0 ? 400 : 700;
    boolean italic = (style & 2) != 0;
    FieldItem target = null;
    int bestScore = Integer.MAX_VALUE;
    for (FieldItem font : families) {
      // Weight gaps count twice and a style mismatch once, so weight wins; a 100 gap scores 200.
      int score = Math.abs(font.weight - weight) * 2 + (font.italic == italic ? 0 : 1);
      // Only a strictly lower score replaces the pick, so on ties the earlier font is kept.
      if (target == null || bestScore > score) {
        target = font;
        bestScore = score;
      }
    }
    return target;
  }

  // Not supported here; always throws a NullPointerException.
  public Typeface createFromProvider(Context context,
      FontResources.FamilyFilesEntry entry,
      Resources resources,
      int style) {
    // Every call throws.
    throw null;
  }

  // Not supported here; always throws a NullPointerException.
  public Typeface createFromFontInfo(Context context,
      CancellationSignal cancellationSignal,
      FieldItem[] fonts,
      int style) {
    // Every call throws.
    throw null;
  }

  /**
   * Create a Typeface from the given stream by copying it to a temporary file.
   *
   * @param context a context
   * @param inputStream the font data
   *
   * @return new Typeface. Returns null if the font could not be built.
   */
  public Typeface createFromStream(Context context,
      InputStream inputStream) {
    File tmpFile = FontFileUtils.getTempFile(context);
    if (tmpFile == null) {
      return null;
    }

    // The temp file is deleted in all cases, including after a successful build.
    try {
      if (!FontFileUtils.copyStreamToFile(tmpFile, inputStream)) {
        return null;
      }
      return Typeface.createFromFile(tmpFile.getPath());
    } catch (RuntimeException e) {
      // We were not able to build the font.
      return null;
    } finally {
      tmpFile.delete();
    }
  }

  /**
   * Copies the resource to a temp file and builds from it; returns null on any failure.
   */
  public Typeface createFromResource(Context context,
      Resources resources,
      int id,
      String path,
      int style) {
    File tmpFile = FontFileUtils.getTempFile(context);
    if (tmpFile == null) {
      return null;
    }

    try {
      if (!FontFileUtils.copyResourceToFile(tmpFile, resources, id)) {
        return null;
      }
      return Typeface.createFromFile(tmpFile.getPath());
    } catch (RuntimeException e) {
      // We were not able to build the font.
      return null;
    } finally {
      tmpFile.delete();
    }
  }
}
