// Glide's DiskCacheStrategy under its minified name; b is the automatic (default) strategy.
package P0;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class l_2 extends DiskCacheStrategy {
    /**
     * A new wrapper, never identical to Glide's AUTOMATIC constant, though each query gets
     * AUTOMATIC's answer.
     */
    public static final l_2 b = new l_2(DiskCacheStrategy.AUTOMATIC);

    public final DiskCacheStrategy strategy;

    public l_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return strategy.isDataCacheable(dataSource);
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return strategy.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy);
    }

    @Override
    public boolean decodeCachedResource() {
        return strategy.decodeCachedResource();
    }

    @Override
    public boolean decodeCachedData() {
        return strategy.decodeCachedData();
    }
}
