package io.lorrerel.common;

/**
 * The public name of CompletionListener used by the Unity plugin and the channels.
 */
public interface ResultCallback2 extends CompletionListener {
}
