package app.font;

import app.collection.FlagMap;

import android.graphics.Typeface;
import android.os.Build;

/**
 * Holds the shop's fonts per text level, as the startup's font requests deliver them
 * (FontRequestCallback fills firstFonts, secondFonts and thirdFonts), and hands out the typeface
 * for a weight. A level without fonts uses the first level's; without any, the system font in
 * that weight is used.
 */
public final class FontLoader {
  private static FontLoader instance;

  public FlagMap<FontWeight, Typeface> firstFonts;
  public FlagMap<FontWeight, Typeface> secondFonts;
  public FlagMap<FontWeight, Typeface> thirdFonts;

  public static synchronized FontLoader getInstance() {
    if (instance == null) {
      instance = new FontLoader();
    }
    return instance;
  }

  public static Typeface getTypeface(FontWeight weight) {
    return getTypeface(weight, TextLevel.FIRST);
  }

  public static Typeface getTypeface(FontWeight weight, TextLevel level) {
    FlagMap<FontWeight, Typeface> fonts;
    FlagMap<FontWeight, Typeface> first;
    // Only the field reads hold the lock. The lookups below use the copied references, so a font
    // request that replaces a map mid-call does not affect this call.
    synchronized (FontLoader.class) {
      FontLoader loader = getInstance();
      first = loader.firstFonts;
      if (level == TextLevel.SECOND) {
        fonts = loader.secondFonts;
      } else if (level == TextLevel.THIRD) {
        fonts = loader.thirdFonts;
      } else {
        fonts = first;
      }
    }
    Typeface typeface = fonts != null ? fonts.get(weight) : null;
    // A weight missing from the level falls back to the same weight in the first level.
    if (typeface == null && first != null) {
      typeface = first.get(weight);
    }
    if (typeface != null) {
      return typeface;
    }
    if (Build.VERSION.SDK_INT >= 28) {
      // From API 28 any weight can be made, so MEDIUM gets 500.
      return Typeface.create(Typeface.DEFAULT, weight.value, false);
    }
    // Older versions only have regular and bold: 600 and heavier become bold, 500 and lighter
    // regular.
    return weight.value >= FontWeight.SEMI_BOLD.value ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
  }
}
