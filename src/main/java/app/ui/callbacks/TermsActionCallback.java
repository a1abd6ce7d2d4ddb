/*
 * Empty marker type; the sheet's listeners downcast it to TermsActivityCallback.
 */
package app.ui.callbacks;

public interface TermsActionCallback {}
