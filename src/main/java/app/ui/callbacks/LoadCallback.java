/*
 * Empty marker interface; implementers need provide no methods.
 */
package app.ui.callbacks;

public interface LoadCallback {}
