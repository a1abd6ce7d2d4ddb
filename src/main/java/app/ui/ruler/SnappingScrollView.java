/*
 * Horizontal scroll view for a ruler picker that snaps to the nearest indicator mark once
 * scrolling pauses. Each scroll change stamps lastScrollTime and, if no check is pending, posts
 * settleRunnable for 100 ms later. The runnable reposts itself until 100 ms pass without movement.
 * It then rounds the scroll offset to a multiple of the indicator interval and reports the owner's
 * current value. The owner must be a RulerValuePicker, because both paths cast it.
 */
package app.ui.ruler;

import android.content.Context;
import android.widget.HorizontalScrollView;

import com.fenmelia.drmind.third_party.RulerPicker.RulerValuePicker;

public final class SnappingScrollView extends HorizontalScrollView {

    public final RulerOwner owner;
    /**
     * -1 marks that no settle check is pending; otherwise it holds the time of the last scroll in
     * milliseconds.
     */
    public long lastScrollTime = -1;

    public final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            if(System.currentTimeMillis() - lastScrollTime>100) {
                // Resetting before the snap lets the scroll that the snap itself causes post a
                // fresh check.
                lastScrollTime = -1;
                //snap now
                RulerValuePicker ownerView = (RulerValuePicker) owner;
                int gap = ownerView.rulerView.indicatorInterval;
                int slot = ownerView.scrollView.getScrollX() % gap;

                // Example: gap 20 at scrollX 47 gives slot 7, under 10, so it scrolls back 7 to
                // 40; at scrollX 55, slot is 15, so it scrolls forward 5 to 60.
                if(slot < gap /2)
                    ownerView.scrollView.scrollBy(-slot,0);
                else
                    ownerView.scrollView.scrollBy(gap - slot,0);

                RulerValueListener listener = ownerView.valueListener;
                if(listener != null) {
                    listener.onValueChange(ownerView.getCurrentValue());
                }
            } else {
                SnappingScrollView.this.postDelayed(this, 100);
            }
        }
    };

    public SnappingScrollView(Context context, RulerOwner owner){
        super(context);
        this.owner=owner;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With a null owner no check is posted, so no snapping happens.
        if(owner==null) return;

        RulerValuePicker ownerView = (RulerValuePicker) owner;
        RulerValueListener listener = ownerView.valueListener;
        if(listener != null) {
            ownerView.getCurrentValue();
        }

        // snapping runs once scrolling has been idle for 100 ms
        if(lastScrollTime == -1)
            SnappingScrollView.this.postDelayed(settleRunnable, 100);
        lastScrollTime = System.currentTimeMillis();
    }

    public interface RulerOwner {
    }
}
