/*
 * Stand-in for Firebase Realtime Database, which is not served here and whose server can't be had:
 * one in-memory tree for the whole process, shared by every reference, with nothing sent anywhere.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** A place in the tree: a stored value, or children in key order. */
    static class Node {
        Object value;
        final TreeMap<String, Node> children = new TreeMap<>();
    }

    private final Node root = new Node();
    private final List<String> watched = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private long pushes;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Unique, and increasing so that pushed children keep the order they were pushed in. */
    synchronized String nextPushKey() {
        return String.format("-%019d", ++pushes);
    }

    /** Stores value at path, or removes the node there when value is null, then tells the listeners. */
    void write(String path, Object value) {
        Node parent = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            parent = parent.children.computeIfAbsent(keys[i], k -> new Node());
        }
        if (value == null) {
            parent.children.remove(keys[keys.length - 1]);
        } else {
            Node node = new Node();
            node.value = value;
            parent.children.put(keys[keys.length - 1], node);
        }
        for (int i = 0; i < watched.size(); i++) {
            String at = watched.get(i);
            if (path.equals(at) || path.startsWith(at + "/") || at.startsWith(path + "/")) {
                listeners.get(i).onDataChange(read(at));
            }
        }
    }

    /** Calls listener now with the data at path, and again after every change there. */
    void watch(String path, ValueEventListener listener) {
        watched.add(path);
        listeners.add(listener);
        listener.onDataChange(read(path));
    }

    /** Stops calling listener. */
    void unwatch(ValueEventListener listener) {
        int i = listeners.indexOf(listener);
        if (i >= 0) {
            watched.remove(i);
            listeners.remove(i);
        }
    }

    private DataSnapshot read(String path) {
        Node node = root;
        for (String key : path.split("/")) {
            node = node == null ? null : node.children.get(key);
        }
        return new DataSnapshot(node);
    }
}
