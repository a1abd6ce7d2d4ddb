package app.home.image;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;

public class ShowAllImageLoader implements Runnable {

    public final SymptomAdapter.ShowAllViewHolder holder;

    public ShowAllImageLoader(SymptomAdapter.ShowAllViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // When holder.runnable is this loader, each retry from ShowAllGlideListener reruns this,
        // building a fresh request and listener for the same holder.
        n.a.a.c("handler Running %s", holder.position);

        e.b.a.e_2 iconRequest = e.b.a.b_2.d(holder.adapter.context.getApplicationContext())
                .l(holder.model.getImageUrl());
        iconRequest.G(e.b.a.j.p.e.c_2.c(holder.transition));

        e.b.a.e_2 optionsRequest = (e.b.a.e_2) ((e.b.a.e_2) ((e.b.a.e_2) ((e.b.a.e_2) iconRequest
                .f(e.b.a.j.n.i_2.c))
                .o(holder.animator))
                .g(R.drawable.ic_broken_brain))
                .u(true);
        optionsRequest.z(new ShowAllGlideListener(holder));
        optionsRequest.D(holder.symptomIconImage);
    }
}
