/*
 * Receives the callback fired when mobile ads initialization finishes, through one shared
 * instance. It reads each adapter's status from the status map. After that loop it sets the
 * repository's refreshing value to true, so work waiting on ads setup can go ahead.
 */
package app.home;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.medico.repo.MedicoRepository;

import java.util.Iterator;
import java.util.Map;

public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * Shared instance. The class has no fields, so this one object can be registered wherever the
     * callback is needed.
     */
    public static final AdsInitListener instance = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        HomeController homeController = HomeController.instance;
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        Iterator<String> iterator = statusMap.keySet().iterator();
        while (iterator.hasNext()) {
            String adapterClass = iterator.next();
            AdapterStatus status = statusMap.get(adapterClass);
        }
        // Nothing in the loop branches on an adapter's state, so this runs whether the adapters
        // started or failed.
        MedicoRepository.getInstance().refreshing.setValue(Boolean.TRUE);
    }
}
