/*
 * Exposes one permission name as a string constant under a nested permission class.
 */
package es.selnedor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "chatfriends.chat.permission.C2D_MESSAGE";
    }
}
