/*
 * Reports each single weight of a font load into the shared FontLoadRequest. Success stores the
 * typeface and, once every weight is present, files the whole map under the request's TextLevel
 * and resumes the startup target. Failure resumes that target too.
 */
package app.font;

import app.checkout.ResultHandler;
import app.checkout.StartupFragment;
import app.content.SevenRowViewHolder;

import app.collection.FlagMap;

import android.graphics.Typeface;

import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;

import java.util.Map;

public final class FontRequestCallback
    extends SevenRowViewHolder {
  public final FontLoadRequest state;
  public final FontWeight font;

  public FontRequestCallback(
      FontLoadRequest request, String family, Integer style, FontWeight font) {
    state = request;
    this.font = font;
  }

  @Override
  public void onFailed(int reason) {
    OptionalModuleUtils.warmUpFirst();
    // done makes failure handling run once across all callbacks sharing this state.
    if (!state.done) {
      state.done = true;

      if (state.handler != null) {
        // Passing null removes every pending callback and message on that handler.
        state.handler.removeCallbacksAndMessages(null);
      }

      // If the target is going to be notified, notify it
      if (state.request != null) {
        ResultHandler resultHandler = state.request;
        @SuppressWarnings("unchecked")
        TextLevel level = (TextLevel) resultHandler.context;

        StartupFragment target = (StartupFragment) resultHandler.target;
        // The level is marked handled even on failure, so startup proceeds with or without fonts.
        target.fontLoadFlags.put(level, true);

        target.proceedAfterStartup();
      }
    }
  }

  @Override
  public void onLoaded(Typeface typeface) {
    OptionalModuleUtils.warmUpFirst();
    state.fonts.put(font, typeface);

    // If all fonts present
    for (Map.Entry<FontWeight, Typeface> entry
            : state.fonts.entrySet()) {
      // Any null value means a weight is still pending. Weights are awaited only if the map was
      // filled with null entries for them beforehand.
      if (entry.getValue() == null) {
        return;
      }
    }

    // If the target is going to be notified, notify it
    if (state.request != null) {
      ResultHandler resultHandler = state.request;
      FlagMap<FontWeight, Typeface> fontMap = state.fonts;
      @SuppressWarnings("unchecked")
      TextLevel level =
              (TextLevel) resultHandler.context;

      // Store the loaded fonts in the slot belonging to this level
      synchronized (FontLoader.class) {
        // Ordinal 1 (SECOND) goes to secondFonts and 2 (THIRD) to thirdFonts; any other ordinal,
        // here FIRST, goes to firstFonts. The class lock serializes these writes.
        int ordinal = level.ordinal();
        if (ordinal != 1) {
          if (ordinal != 2) {
            FontLoader.getInstance().firstFonts = fontMap;
          } else {
            FontLoader.getInstance().thirdFonts = fontMap;
          }
        } else {
          FontLoader.getInstance().secondFonts = fontMap;
        }
      }

      StartupFragment target =
              (StartupFragment) resultHandler.target;
      target.fontLoadFlags.put(level, true);
      target.proceedAfterStartup();
    }
  }
}
