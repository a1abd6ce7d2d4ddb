package helpline.contract;

/**
 * Must be implemented by the context that hosts FeedbackSheet and CallListSheet; both throw
 * ClassCastException when attached to any other context.
 */
public interface HelplineListener {
    /**
     * method is called when user closes the feedback sheet
     *
     * */
    void onFeedbackClosed();

    /**
     * Called from the alert shown when the call permission was denied
     *
     * @see helpline.ui.CallListSheet
     * */
    void onCallDismissed();

    /**
     * called when submit action is performed
     *
     * @param email user email
     * @param name user name
     * @param feedback user feedback content
     *
     * */
    void submitFeedback(String email, String name, String feedback);

    /**
     * method is called with the selected helpline number to dial
     *
     * @param phoneNumber helpline phone number
     *
     * */
    void dialNumber(String phoneNumber);
}
