// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (firebase-inappmessaging, not served): a shown
// in-app message; the stand-in never shows one.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
