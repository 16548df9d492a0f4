/*
 * Stand-in for Firebase Realtime Database's snapshot: the data at one place of the in-memory tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final FirebaseDatabase.Node node;

    DataSnapshot(FirebaseDatabase.Node node) {
        this.node = node;
    }

    /** The children, in key order; none where nothing is stored. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null) {
            for (FirebaseDatabase.Node child : node.children.values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return node == null ? null : valueType.cast(node.value);
    }
}
