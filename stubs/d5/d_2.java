// Stand-in for the rating bar library's styleable (not served): 13 attribute slots, read by index (0 clearRatingEnabled, 1 clickable, 2 drawableEmpty, 3 drawableFilled, 4 isIndicator, 5 minimumStars, 6 numStars, 7 rating, 8 scrollable, 9 starHeight, 10 starPadding, 11 starWidth, 12 stepSize); the app's res declares none of them, so every slot reads its default.
package d5;

public final class d_2 {
    public static final int[] a = new int[13];
}
