package app.font;

/**
 * The font weights the shop's fonts are requested in, each with its CSS weight value.
 */
public enum FontWeight {
  THIN(100),
  EXTRA_LIGHT(200),
  LIGHT(300),
  REGULAR(400),
  MEDIUM(500),
  SEMI_BOLD(600),
  BOLD(700),
  EXTRA_BOLD(800),
  BLACK(900);

  /**
   * The numeric weight, passed unchanged to Typeface.create from API 28 on.
   */
  public final int value;

  FontWeight(int value) {
    this.value = value;
  }
}
