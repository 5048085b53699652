/*
 * Callback contract: implementers receive each LorreRelChatMessage through onChatMessage.
 */
package io.lorrerel.common;

public interface ChatMessageListener {
    void onChatMessage(LorreRelChatMessage chatMessage);
}
