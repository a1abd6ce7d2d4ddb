package app.home.image;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;

public class SymptomImageLoader implements Runnable {

    public final SymptomAdapter.ViewHolder holder;

    public SymptomImageLoader(SymptomAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        n.a.a.c("handler Running %s", holder.position);

        // Rerun for each retry SymptomGlideListener posts; every run builds a new request and
        // listener for this holder.
        e.b.a.e_2 iconRequest = e.b.a.b_2.d(holder.adapter.context.getApplicationContext())
                .l(holder.model.getImageUrl());
        iconRequest.G(e.b.a.j.p.e.c_2.c(holder.transition));

        e.b.a.e_2 optionsRequest = (e.b.a.e_2) ((e.b.a.e_2) ((e.b.a.e_2) iconRequest
                .f(e.b.a.j.n.i_2.c))
                .u(true))
                .o(holder.animator);
        optionsRequest.z(new SymptomGlideListener(holder));
        ((e.b.a.e_2) optionsRequest.g(R.drawable.ic_broken_brain)).D(holder.symptomIconImage);
    }
}
