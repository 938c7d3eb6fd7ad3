// Stands in for Glide's Option.CacheKeyUpdater under the name the merged option branch uses.
package app.image;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
