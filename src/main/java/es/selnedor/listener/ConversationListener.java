package es.selnedor.listener;

/**
 * Told of changes to a conversation of the current server, by its name.
 */
public interface ConversationListener {
  void onConversationMessage(String target);

  void onNewConversation(String target);

  void onRemoveConversation(String target);

  void onTopicChanged(String target);

  void onClearConversation(String target);
}
