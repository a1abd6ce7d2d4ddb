/*
 * A MainActivity subclass that shows activity_account with a light grey status bar and navigation
 * bar, and implements ProgressView so that fragments that demand that interface in onAttach can
 * attach to it.
 */
package com.fenmelia.drmind.my_account;

import android.os.Bundle;

import com.fenmelia.drmind.R;

import app.ui.AppUiHelper;
import app.home.MainActivity;
import app.account.ui2.ProgressView;

public class MyAccountActivity extends MainActivity implements ProgressView{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        AppUiHelper.setStatusBarColor(getResources().getColor(R.color.grey_lightest), this);
        int color = getResources().getColor(R.color.grey_lightest);
        getWindow().setNavigationBarColor(color);
    }

    @Override
    public void onResume() {
        super.onResume();
        setMenuIconActive(false);
        // menuAdapter is an inherited field that may be null at this point; in that case
        // navigation is skipped instead of throwing.
        if (menuAdapter != null){
            menuAdapter.navigateTo(5, false);
        }
    }

}
