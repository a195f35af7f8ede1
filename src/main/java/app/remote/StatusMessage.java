/*
 * Abstract base whose subtypes return a text through getText.
 */
package app.remote;

public abstract class StatusMessage {
    public abstract String getText();
}
