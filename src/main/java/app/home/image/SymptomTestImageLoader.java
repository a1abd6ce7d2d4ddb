package app.home.image;

import android.content.Context;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;

public class SymptomTestImageLoader implements Runnable {

    public final SymptomTestAdapter.ViewHolder holder;

    public SymptomTestImageLoader(SymptomTestAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Each run builds a fresh request for the holder's icon URL, with a new
        // SymptomIconLoadListener bound to this holder.
        n.a.a.c("handler Running %s", holder.counter);

        e.b.a.e_2 iconRequest = e.b.a.b_2.d(holder.adapter.context.getApplicationContext())
                .l(holder.symptom.getIconUrl());

        iconRequest.G(e.b.a.j.p.e.c_2.c(holder.transformation));

        e.b.a.e_2 optionsRequest = (e.b.a.e_2) ((e.b.a.e_2) iconRequest
                .f(e.b.a.j.n.i_2.c))
                .u(true);
        optionsRequest.G(e.b.a.j.p.e.c_2.b());
        Context context = holder.adapter.context;
        e.b.a.e_2 imageRequest = (e.b.a.e_2) optionsRequest.h(c.i.c.a.c_2.b(context, R.drawable.ic_broken_brain));
        imageRequest.z(new SymptomIconLoadListener(holder));
        imageRequest.E(holder.symptom.getIconUrl());
        imageRequest.D(holder.symptomTestIconImage);
    }
}
