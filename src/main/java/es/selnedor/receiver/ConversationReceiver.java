/*
 * Forwards conversation broadcasts to a ConversationListener, but only while the server id from
 * Latinos.getInstance().retrieveServerId() equals the one fixed at construction. The intent action
 * picks one of five listener callbacks, and each is passed the "conversation" string extra. An
 * action outside the five is ignored.
 */
package es.selnedor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import es.selnedor.Latinos;
import es.selnedor.listener.ConversationListener;

public class ConversationReceiver extends BroadcastReceiver {
  private final int serverId;
  private final ConversationListener listener;
  
  public ConversationReceiver(int serverId, ConversationListener listener) {
    this.listener = listener;
    this.serverId = serverId;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // The server id is read again on every broadcast, so once the current server changes, a
    // receiver built for another id drops what it receives.
    final int serverId = Latinos.getInstance().retrieveServerId();

    // only handle broadcasts for the server this receiver was created for
    if (serverId == this.serverId) {
      final String action = intent.getAction();
      if (action.equals("es.mundolatino.conversation.message")) {
        listener.onConversationMessage(intent.getExtras().getString("conversation"));
      } else if (action.equals("es.mundolatino.conversation.new")) {
        listener.onNewConversation(intent.getExtras().getString("conversation"));
      } else if (action.equals("es.mundolatino.conversation.remove")) {
        listener.onRemoveConversation(intent.getExtras().getString("conversation"));
      } else if (action.equals("es.mundolatino.conversation.topic")) {
        listener.onTopicChanged(intent.getExtras().getString("conversation"));
      } else if (action.equals("es.mundolatino.conversation.clear")) {
        listener.onClearConversation(intent.getExtras().getString("conversation"));
      }
    }
  }

}
