package io.lorrerel.common;

/**
 * The name of CompletionListener used by the handler chains.
 */
interface CompletionCallback extends CompletionListener {
}
