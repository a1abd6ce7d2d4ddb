/*
 * Contract through which home callbacks drive the screen: switching tabs, toggling loading, empty
 * and error views, hiding the keyboard, and opening categories or test details.
 */
package app.home.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.home.model.SymptomModel;

import app.home.model.SymptomTestModel;

import java.util.ArrayList;

public interface HomeView {

    void showTab(int pageIndex);

    void setPageIndex(int pageIndex);

    void updateSelection();

    void showEmpty();

    void hideEmptyView();

    void setEmptyState(boolean empty);

    AppCompatImageView getIconImage();

    /**
     * Takes an android.view.View visibility constant; TestDetailsObserver passes 8.
     */
    void setListVisibility(int visibility);

    void setLoading(boolean value);

    void clearResults();

    void showError(String error);

    void dismissDialog();

    void showSearchLoading();

    void setSelectedIndex(int value);

    void resetList();

    void setSearchVisible(boolean value);

    void hideKeyboard();

    /**
     * target is a string such as the "symptomTestImage" that SymptomTestClickListener passes along
     * with the tapped view.
     */
    void openTestDetails(View view, String target, Fragment fragment);

    void openCategory(View view, String target, Fragment fragment);

    void showSymptomList(ArrayList<SymptomModel> categorySymptoms);

    void showSymptomTests(ArrayList<SymptomTestModel> popularTests);
}
