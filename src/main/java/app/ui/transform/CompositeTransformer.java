/*
 * Applies several page transformers to the same view and value in list order, so a later
 * transformer can override properties an earlier one set.
 */
package app.ui.transform;

import android.view.View;

import java.util.List;

public class CompositeTransformer implements PageTransformer {

    public final List<PageTransformer> transformers;

    public CompositeTransformer(List<PageTransformer> list) {
        transformers = list;
    }

    @Override
    public void transformPage(float f, View view) {
        for (PageTransformer transformer : transformers) {
            transformer.transformPage(f, view);
        }
    }
}
