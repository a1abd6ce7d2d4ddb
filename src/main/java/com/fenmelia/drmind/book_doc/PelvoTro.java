/*
 * Activity that keeps MainActivity's setup, shows the book-doctor layout and puts a
 * PelvoTroFragment into its container.
 */
package com.fenmelia.drmind.book_doc;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.fenmelia.drmind.R;

import app.home.MainActivity;
import app.pelvotro.ui.PelvoTroFragment;

public class PelvoTro extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_doctor_activity);
        // Only on first creation. After a recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away that fragment's state.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, new PelvoTroFragment());
            // commitNow attaches the fragment before onCreate returns.
            transaction.commitNow();
        }
    }

}
