// Stand-in for firebase-database's DataSnapshot, which no registry serves: a snapshot held in
// memory, made from a key and a value, where a Map value's entries are its children.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class DataSnapshot {
    public final IndexedNode node = new IndexedNode();
    private final String key;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        node.node.value = value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        if (!(node.node.value instanceof Map)) {
            return List.of();
        }
        return ((Map<?, ?>) node.node.value).entrySet().stream()
                .map(entry -> new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue())).toList();
    }

    public static class IndexedNode {
        public final Node node = new Node();
    }

    public static class Node {
        private Object value;

        public Object getValue() {
            return value;
        }
    }
}
