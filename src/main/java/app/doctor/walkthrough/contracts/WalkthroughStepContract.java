/*
 * Declares no methods, so implementing it adds no obligations.
 */
package app.doctor.walkthrough.contracts;

public interface WalkthroughStepContract {
}
