package io.lorrerel.common;

/**
 * One chat message. LorreRelChat sends it and reads it back through Gson, so its fields are its
 * JSON keys.
 */
public class LorreRelChatMessage {
    private String channel;
    private String sender;
    private String message;

    public LorreRelChatMessage(String channel, String message) {
        this.channel = channel;
        this.message = message;
    }

    public String getChannel() {
        return channel;
    }

    public String getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }
}
