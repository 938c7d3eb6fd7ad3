// Glide's DiskCacheStrategy under an older build's minified name; d is the automatic (default) strategy.
package e.c.a.n.u;

public class k_2 extends P0.l_2 {
    public static final k_2 d = new k_2(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

    public k_2(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        super(strategy);
    }
}
