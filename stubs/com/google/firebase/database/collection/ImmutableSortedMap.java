// Stand-in for firebase-database-collection, which no registry serves: only the key translator
// that AppInfoProvider implements.
package com.google.firebase.database.collection;

public class ImmutableSortedMap {
    public static class Builder {
        public interface KeyTranslator<K, T> {
            T translate(K key);
        }
    }
}
