// Stand-in for firebase-database's DataSnapshot, which no registry serves: a snapshot held in
// memory, made from a key and a value, where a Map value's entries are its children.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        if (!(value instanceof Map)) {
            return List.of();
        }
        // Keeps Map order; Firebase sorts children by index.
        return ((Map<?, ?>) value).entrySet().stream()
                .map(entry -> new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue())).toList();
    }
}
