/*
 * Subclass that fixes TypeReference's type argument as Collection<Long>.
 */
package nl.ixlevik.ixlevik.app.utils;

import reflect.TypeReference;

import java.util.Collection;

class LongCollectionToken extends TypeReference<Collection<Long>> {
    public LongCollectionToken() {
    }
}
