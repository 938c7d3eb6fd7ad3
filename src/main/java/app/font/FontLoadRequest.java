/*
 * Holds the mutable state shared by every callback of one font load: a handler, per-weight
 * results, a done flag and the result target.
 */
package app.font;

import app.collection.FlagMap;

import app.checkout.ResultHandler;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;

public final class FontLoadRequest {
  public static final int IDLE = 0;

  public Handler handler;
  public FlagMap<FontWeight, Typeface> fonts;
  public boolean done;
  public ResultHandler request;
  public Context context;
}
