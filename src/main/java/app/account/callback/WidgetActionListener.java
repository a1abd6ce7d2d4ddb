package app.account.callback;

/**
 * Receives the registration council picked in a council list.
 */
public interface WidgetActionListener {

    void selectRegCouncil(int regId);
}
