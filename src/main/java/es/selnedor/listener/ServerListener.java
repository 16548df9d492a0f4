package es.selnedor.listener;

/**
 * Told that a server's status has changed.
 */
public interface ServerListener {
  void onStatusUpdate();
}
