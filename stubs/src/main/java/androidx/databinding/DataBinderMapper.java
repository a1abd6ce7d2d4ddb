// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): the mapper base class that
// the generated DataBinderMapperImpl extends. No layout of this app uses data binding.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
