/*
 * Empty interface; an implementer has nothing to provide.
 */
package app.account.callback;

public interface ProfileActionListener {
}
