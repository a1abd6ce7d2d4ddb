/*
 * Observes FAQ API responses and updates FaqsActivity according to the ordinal of the response's
 * currentState. Ordinal 0 dismisses subscription and turns loading on. Ordinal 1 turns loading
 * off, dismisses subscription and either refills the list or shows the server message. Ordinals 2
 * and 3 turn loading off and show subscription.
 */
package app.faqs;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.faqs.FaqsActivity;

import app.api.model.FaqResponse;

import java.util.Objects;

public final class FaqsResponseObserver implements Observer {
    public final FaqsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        FaqsActivity activity = this.activity;
        ApiResponse response = (ApiResponse) obj;
        Objects.requireNonNull(activity);
        // A null response is ignored. Any exception during handling, such as a failed cast of
        // data, is only printed.
        if (response != null) {
            try {
                int ordinal = response.currentState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // An ordinal above 3 changes nothing.
                        if (ordinal == 2 || ordinal == 3) {
                            activity.setLoading(false);

                            activity.subscription.show();
                        }
                    } else {
                        activity.setLoading(false);
                        activity.subscription.dismiss();

                        if (((FaqResponse) response.data).isSuccess()) {

                            // The list is cleared and refilled in place, so the adapter keeps the
                            // same list object. The adapter is then told the whole set changed,
                            // and the layout animation is scheduled.
                            activity.faqs.clear();
                            activity.faqs.addAll(((FaqResponse) response.data).getData());
                            activity.adapter.notifyDataSetChanged();

                            activity.faqsRv.scheduleLayoutAnimation();
                        } else {
                            activity.showError(((FaqResponse) response.data).getResponseMessage());
                        }
                    }
                } else {
                    activity.subscription.dismiss();
                    activity.setLoading(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public FaqsResponseObserver(FaqsActivity activity) {
        this.activity = activity;
    }
}
