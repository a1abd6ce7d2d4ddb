package app.account.ui;

// Marker type passed to the navigation direction constructors.
public class NavDirectionsMarker {
}
