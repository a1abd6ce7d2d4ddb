/*
 * Pairs a retry flag with the integer id of the server request it applies to.
 */
package app.model;

// Stores Id and retry status of Server Request
public class NetworkRetryModel {
    public boolean isRetry;
    public int retryServerId;

    /**
     * The flag comes first, then the id, stored in isRetry and retryServerId.
     */
    public NetworkRetryModel(boolean retryInitiated, int serverId) {
        this.isRetry = retryInitiated;
        this.retryServerId = serverId;
    }

    @Override
    public String toString() {
        return "NetworkRetryModel{" +
                "isRetry=" + isRetry +
                ", retryServerId=" + retryServerId +
                '}';
    }
}
