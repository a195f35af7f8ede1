/*
 * Single-method interface that maps one string to another, so a lambda can supply it.
 */
package app.remote;

public interface StringTransform {
    String transform(String s);
}
