// Stand-in for com.google.firebase.inappmessaging.model.Action (firebase-inappmessaging, not served): the action of a
// clicked in-app message; the stand-in never shows a message, so none is made.
package com.google.firebase.inappmessaging.model;

public class Action {
    Action() {
    }
}
