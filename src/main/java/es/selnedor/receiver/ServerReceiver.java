/*
 * Turns every broadcast it receives into a call to the listener's onStatusUpdate, ignoring the
 * intent's action, its extras and the context.
 */
package es.selnedor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import es.selnedor.listener.ServerListener;

public class ServerReceiver extends BroadcastReceiver {

  private final ServerListener listener;
  
  public ServerReceiver(ServerListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    listener.onStatusUpdate();
  }

}
