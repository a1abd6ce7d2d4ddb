/*
 * Shows a list of native ads, one row per list entry. `onCreateViewHolder` inflates
 * `item_native_custom_ad`, and `MyViewHolder` binds its `TemplateView` through ButterKnife.
 * `onBindViewHolder` then fills that view from the ad at the row's position, or hides it when the
 * entry is null. The row count follows `ads.size()` on each call.
 */
package com.fenmelia.drmind.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.nativetemplates.TemplateView;
import com.fenmelia.drmind.R;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public class GoogleAdAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<NativeAd> ads;

    public GoogleAdAdapter(Context context, ArrayList<NativeAd> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getItemCount() {
        // A null entry still counts as a row; it is only hidden when bound.
        return ads.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NativeAd nativeAds = ads.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Both branches set visibility, so a recycled row that was hidden for a null entry is
        // shown again when it later gets an ad.
        if (nativeAds != null) {
            viewHolder.nativeAdView.setVisibility(View.VISIBLE);
            viewHolder.nativeAdView.setNativeAd(nativeAds);
        } else {
            viewHolder.nativeAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // `attachToRoot` is false because `RecyclerView` attaches each row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_native_custom_ad, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_view)
        public TemplateView nativeAdView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
