/*
 * Contract a host implements so account screens can drive it. It covers progress, loading and
 * refresh state, errors and messages, tab, index and step selection, back and search events,
 * screen color, and opening a fragment from a view.
 */
package app.account.callback;

import android.view.View;

import androidx.fragment.app.Fragment;

public interface DoctorAccountCallback {

    void getAccountDetails();

    void onItemSelected(int index);

    void onBackPressed();

    void showProgress();

    void hideProgress();

    void showError(String error);

    void setSelectedIndex(int index);

    void openFragment(View view, String stringTransitionName, Fragment fragment);

    void refreshData();

    void setRefreshing(boolean isRefreshing);

    void setLoading(boolean isLoading);

    void showTab(int index);

    void showMessage(String message);

    void onSearchClosed();

    void updateScreenColor(int color);

    void navigateToStep(int step);
}
