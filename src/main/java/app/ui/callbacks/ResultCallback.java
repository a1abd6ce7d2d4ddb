/*
 * Passes one ClinicTimingModel result to implementers and declares a separate reset call.
 */
package app.ui.callbacks;

import app.model.ClinicTimingModel;

public interface ResultCallback {
    void onResult(ClinicTimingModel timingData);

    void reset();
}
