/*
 * Empty type taken as the last constructor parameter by both argument classes in this package.
 */
package app.account.ui;

public class NavArgsMarker {
}
