/*
 * Checks under Robolectric that the receivers turn broadcasts into listener calls. A
 * ConversationReceiver built for server 7 maps five conversation actions to the five listener
 * methods, passing the "conversation" extra. It ignores any other action and ignores every
 * broadcast once another server is current. A ServerReceiver turns a status broadcast into one
 * status update.
 */
package es.selnedor.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import es.selnedor.Latinos;
import es.selnedor.listener.ConversationListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
  private static final String[] ACTIONS = {"message", "new", "remove", "topic", "clear"};

  private final Context context = RuntimeEnvironment.getApplication();
  private final List<String> calls = new ArrayList<>();

  private void send(String action, String conversation) {
    context.sendBroadcast(new Intent(action).putExtra("conversation", conversation));
    // Idling the main looper runs the receiver now, before the assertions read the calls.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void conversationBroadcastsReachTheListenerWhileTheirServerIsCurrent() {
    IntentFilter filter = new IntentFilter();
    for (String action : ACTIONS) {
      filter.addAction("es.mundolatino.conversation." + action);
    }
    // This action is in the filter too, so the receiver does get it and must ignore it itself.
    filter.addAction("es.mundolatino.conversation.other");
    context.registerReceiver(new ConversationReceiver(7, new ConversationListener() {
      public void onConversationMessage(String target) { calls.add("message " + target); }
      public void onNewConversation(String target) { calls.add("new " + target); }
      public void onRemoveConversation(String target) { calls.add("remove " + target); }
      public void onTopicChanged(String target) { calls.add("topic " + target); }
      public void onClearConversation(String target) { calls.add("clear " + target); }
    }), filter);

    // The receiver was built for server 7, so server 7 must be current for its calls to go
    // through.
    Latinos.getInstance().storeServerId(7);
    List<String> expected = new ArrayList<>();
    for (String action : ACTIONS) {
      send("es.mundolatino.conversation." + action, "#" + action);
      expected.add(action + " #" + action);
    }
    send("es.mundolatino.conversation.other", "#other");
    assertEquals(expected, calls);

    // With server 8 current, a message sent to server 7's receiver makes no call.
    Latinos.getInstance().storeServerId(8);
    send("es.mundolatino.conversation.message", "#late");
    assertEquals(expected, calls);
  }

  @Test
  public void serverBroadcastsBecomeStatusUpdates() {
    context.registerReceiver(new ServerReceiver(() -> calls.add("status")),
        new IntentFilter("es.mundolatino.server.status"));
    // No conversation extra is needed for a status update.
    send("es.mundolatino.server.status", null);
    assertEquals(List.of("status"), calls);
  }
}
