/*
 * Carries the result of a sign-out as a message and a status flag.
 */
package app.model;

// Stores Logout Message and Logout Status Boolean
public class SignOutModel {

    public boolean logoutState;
    public String logoutMsg;

    /**
     * Message comes first and status second, the reverse of the field order.
     */
    public SignOutModel(String logoutMessage, boolean logoutStatus) {
        this.logoutMsg = logoutMessage;
        this.logoutState = logoutStatus;
    }

    @Override
    public String toString() {
        return "SignOutModel{" +
                "logoutMsg='" + logoutMsg + '\'' +
                ", logoutState=" + logoutState +
                '}';
    }
}
