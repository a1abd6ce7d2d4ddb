/*
 * Holds a snapshot of navigation state: the current activity name, the current and previous
 * fragment names, and a flag marking whether a back press happened.
 */
package app.model;

// Stores current Activity, Current Fragment, Previous Fragment and Back Pressed Status
public class BackStackModel {
    public String currentFragmentName;
    public String previousFragmentName;
    public String currentActivityName;
    public boolean isBackStackCalled;

    /**
     * Arguments come activity first, then current and previous fragment, then the flag, an order
     * that differs from the field order above.
     */
    public BackStackModel(String currentActivityName, String currentFragmentName, String previousFragmentName, boolean isBackStackCalled) {
        this.currentFragmentName = currentFragmentName;
        this.previousFragmentName = previousFragmentName;
        this.currentActivityName = currentActivityName;
        this.isBackStackCalled = isBackStackCalled;
    }

    @Override
    public String toString() {
        return "BackStackModel{" +
                "currentFragmentName='" + currentFragmentName + '\'' +
                ", previousFragmentName='" + previousFragmentName + '\'' +
                ", currentActivityName='" + currentActivityName + '\'' +
                ", isBackStackCalled=" + isBackStackCalled +
                '}';
    }
}
