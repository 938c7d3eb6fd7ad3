/*
 * Subclass that fixes TypeReference's type argument as Collection<String>.
 */
package nl.ixlevik.ixlevik.app.utils;

import reflect.TypeReference;

import java.util.Collection;

class StringCollectionToken extends TypeReference<Collection<String>> {
    public StringCollectionToken() {
    }
}
