package app.home.callbacks;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.fenmelia.drmind.home.view.HomeFragment;

import e.f.b.d.i.a.a20;
import e.f.b.d.i.a.g50;
import e.f.b.d.i.a.ko;
import e.f.b.d.i.a.ln;
import e.f.b.d.i.a.rn;
import e.f.b.d.i.a.sq;
import e.f.b.d.i.a.tn;
import e.f.b.d.i.a.tq;
import e.f.b.d.i.a.vm;

import java.util.Objects;

/**
 * Each run builds a new ad loader and listener for the home banner, using the key stored under
 * _ad_mob_home_key.
 */
public final class AdMobLoaderRunnable implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.DEFAULT_INDEX;
        Context context = homeFragment.R0();
        String string = homeFragment.viewModel.preferences.sharedPreferences.getString("_ad_mob_home_key", "");
        e.f.b.d.d.a.i(context, "context cannot be null");
        rn service = tn.a.c;
        a20 adapterCreator = new a20();
        Objects.requireNonNull(service);
        ko loaderBuilder = (ko) new ln(service, context, string, adapterCreator).d(context, false);
        AdMobNativeAdLoadedListener adMobNativeAdLoadedListener = new AdMobNativeAdLoadedListener(homeFragment);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The listener is registered before the loader is built, so loaded ads reach the
            // fragment. A RemoteException here is only logged.
            loaderBuilder.n5(new g50(adMobNativeAdLoadedListener));
        } catch (RemoteException e) {
            e.f.b.d.f.o.e_2.A3("Failed to add google native ad listener", e);
        }
        e.f.b.d.a.e_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building throws RemoteException, the failure is logged and a loader over a
            // fallback builder is used, so the request below still has an object to call.
            adLoader = new e.f.b.d.a.e_2(context, loaderBuilder.b(), vm.a);
        } catch (RemoteException e) {
            e.f.b.d.f.o.e_2.p3("Failed to build AdLoader.", e);
            tq fallback = new tq();
            adLoader = new e.f.b.d.a.e_2(context, new sq(fallback), vm.a);
        }
        AdRequest.a requestBuilder = new AdRequest.a();
        adLoader.b(new AdRequest(requestBuilder), 3);
    }

    public AdMobLoaderRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
