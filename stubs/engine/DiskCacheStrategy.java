// Glide's DiskCacheStrategy under a shortened package, as P0.l_2: b is the automatic strategy.
package engine;

public class DiskCacheStrategy extends P0.l_2 {
    public static final DiskCacheStrategy b = new DiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

    public DiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        super(strategy);
    }
}
