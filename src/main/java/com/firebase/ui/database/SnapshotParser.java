package com.firebase.ui.database;

/**
 * Turns a database snapshot into the object that the caller keeps.
 */
public interface SnapshotParser {
    /**
     * Takes and returns Object, so callers cast the result themselves.
     */
    Object parseSnapshot(Object snapshot);
}
