/*
 * Runs the home screen and moves the user between the home, symptom list, sub-category, test
 * details, questions, gender/age and result screens by swapping fragments in one container.
 * setListVisibility is the central switch: view callbacks such as showSymptomList,
 * openTestDetails, updateSelection and hideEmptyView choose a status code, and the switch builds
 * the matching fragment. A singleton HomeController shares the view model and this activity. It is
 * wired up in onCreate, attached in onResume, detached in onPause and unbound from its service in
 * onStop. Actions that need a location are kept in pendingAction and resumed once a location
 * exists or a dialog callback fires.
 */
package com.fenmelia.drmind.home;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.book_doc.PelvoTro;
import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.helpline.view.HelplineActivity;
import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.home.model.SymptomModel;
import com.fenmelia.drmind.home.view.GenderAgeSelectionFragment;
import com.fenmelia.drmind.home.view.HomeFragment;
import com.fenmelia.drmind.home.view.QuestionsTestFragment;
import com.fenmelia.drmind.home.view.SymptomAllFragment;
import com.fenmelia.drmind.home.view.SymptomTestFragment;
import com.fenmelia.drmind.home.view.TestDetailsFragment;
import com.fenmelia.drmind.home.view.TestResultFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import app.account.callback.ClinicActionListener;
import app.home.HomeController;
import app.home.MainActivity;
import app.cache.AppPrefs;
import app.home.events.ApiStateObserver;
import app.home.events.BackNavigationObserver;
import app.home.events.FcmTokenListener;
import app.home.events.FcmTokenObserver;
import app.home.events.SymptomShowObserver;
import app.home.listener.HomeView;
import app.home.model.ResultModel;
import app.home.model.SymptomTestModel;
import app.model.NetworkRetryModel;
import app.ui.drawer.DrawerPanelView;
import app.ui.widget.FragmentNavigator;
import app.ui.widget.NetworkRetryDialog;

import app.ui.AppUiHelper;


import java.util.ArrayList;
import timber.log.Timber;

/**
 * Gets navigation, dialog and clinic callbacks, and takes its drawer, menu icon and savedPosition
 * state from MainActivity.
 */
public class HomeActivity extends MainActivity implements
        HomeView,
        NetworkRetryDialog.Listener,
        ClinicActionListener {

    public Unbinder unbinder;
    public HomeViewModel viewModel;
    public View containerView;
    public NetworkRetryDialog locationHelper;
    /**
     * Request code stored by setSelectedIndex. resumePendingAction acts only on 1 (helpline with
     * coordinates) and 2 (questions screen); any other value does nothing.
     */
    public int pendingAction;

    /**
     * Chooses the data for status 2. A value of 1 shows repository.recentItems, and any other
     * value shows repository.symptoms. showSymptomTests sets 1 and showSymptomList sets 2, each
     * just before calling setListVisibility(2).
     */
    public int symptomListType;
    /**
     * Passed as-is to TestResultFragment by showTestResultFragment, so it is null unless something
     * assigned it first.
     */
    public TestResultResponse.ResponseData testResultData;

    public static final int STATE_NONE = 0;
    /**
     * Filled when ButterKnife.bind runs in onCreate, from the primaryDarkColor resource.
     */
    @BindColor(R.color.primaryDarkColor)
    public int primaryDarkColor;

    @Override
    public void onSaveClicked() {
        resumePendingAction();
    }


    @Override
    public void onRetry() {
        // savedPosition comes from setPageIndex or status 5. Position 1 posts a retry model to
        // selectedSymptom, position 3 resubmits the test result, and any other position does
        // nothing.
        switch (savedPosition) {
            case 1:
                viewModel.selectedSymptom.setValue(new NetworkRetryModel(true, 1));
                break;

            case 3:
                savedPosition = 3;
                // The result is submitted again and then observed, so ApiStateObserver reports the
                // new outcome.
                viewModel.submitTestResult();
                viewModel.testResult.observe(this, new ApiStateObserver(this));
                break;


        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The ViewModel is scoped to this activity, so it survives configuration changes and is
        // shared with HomeController below.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Binding runs after setContentView so the decor view already holds the layout.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // This activity is both the context and the listener, so retry and dialog callbacks come
        // back here.
        locationHelper = NetworkRetryDialog.create(this, this);
        HomeController controller = HomeController.getInstance();
        // The controller's viewModel, activity and flag are assigned before initialize() is
        // called.
        controller.homeViewModel = viewModel;
        controller.activity = this;
        controller.isServiceStartedBySelf = false;
        controller.initialize();

        // Attached here and again in every onResume, and detached in onPause.
        HomeController.getInstance().attachBaseCallback(this, this);
        // Status 0 adds HomeFragment only when the fragment manager is empty, so fragments
        // restored by super.onCreate after recreation are not duplicated.
        setListVisibility(0);

        viewModel.isError.observe(this, new SymptomShowObserver(this));

        viewModel.repository.inputState.observe(this, new BackNavigationObserver(this));

        /*Subscribe topics to FCM*/
        FirebaseMessaging.getInstance()
                .subscribeToTopic("patients_alerts")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Timber.i("test");
                    }
                });


        // As with the first topic, the completion is only logged, whether or not the task
        // succeeded.
        FirebaseMessaging.getInstance()
                .subscribeToTopic("general_alerts")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Timber.i("test");
                    }
                });

        /*Request a review once enough symptom tests were taken*/
        int currentCount = viewModel.preferences.getSymptomTestCount();
        // The threshold comes from preferences and defaults to 5. With no stored value, a count of
        // 5 requests a review (5 >= 5) and a count of 4 does not. Once the count reaches the
        // threshold, a review is requested on every onCreate.
        int maxCount = viewModel.preferences.sharedPreferences.getInt("_config_test_count_review", 5);
        if (currentCount >= maxCount) {
            HomeController.getInstance().requestInAppReview();
        }


        FirebaseAuth mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void onDestroy() {
        // Cleanup order is dismiss the dialog, release the view bindings, then drop the
        // controller's activity reference.
        super.onDestroy();
        Timber.i("onDestroy");
        if (locationHelper != null) {
            locationHelper.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        HomeController destroyedController = HomeController.getInstance();
        // The reference is cleared only if it still points at this instance, so a newer
        // HomeActivity registered meanwhile keeps its own.
        if (destroyedController.activity == this) {
            destroyedController.activity = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.i("onNewIntent");
        // Only the presence of the extra is checked. The details screen opens for whatever item
        // the repository has already selected.
        if (intent.hasExtra("symptomTestId")) {
            openTestDetails(null, null, null);
            return;
        }

        if (intent.hasExtra("dynamicTest")) {
            Timber.i("dynamicTest %s", intent.getStringExtra("dynamicTest"));
            // The test id is read from stored preferences, not from the extra. It must be present
            // and numeric for parseInt.
            String testId = viewModel.preferences.sharedPreferences.getString("deep_link_take_test_id", null);
            viewModel.selectSymptomById(Integer.parseInt(testId));
            openTestDetails(null, null, null);
            // The stored id is cleared after use so a later intent does not reopen the same test.
            viewModel.preferences.setDeepLinkTakeTestId(null);

        }
    }

    @Override
    public void onPause() {
        // Detaching and unregistering mirror attachBaseCallback and registerLocationReceiver in
        // onResume. The receiver is unregistered with the controller's activity as context.
        HomeController.getInstance().detachBaseCallback();
        // Stop receiving the controller's local broadcasts
        HomeController controller = HomeController.getInstance();
        if (controller.locationReceiver != null) {
            LocalBroadcastManager.getInstance(controller.activity).unregisterReceiver(controller.locationReceiver);
        }
        Timber.i("onPause");

        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so the controller can handle the permission requests it started.
        HomeController.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onResume() {
        Timber.i("onResume");
        super.onResume();

        if (menuAdapter != null) {
            // Drawer entry 0 is selected again each time the screen resumes.
            menuAdapter.navigateTo(0, false);
        }

        Timber.i(">>>>>>>isEmpty onResume>>>>>>> %s", getSupportFragmentManager().getFragments().size());
        Timber.i("fragments %s", getSupportFragmentManager().getFragments().toString());

        HomeController.getInstance().attachBaseCallback(this, this);
        // Pairs with the unregister in onPause.
        HomeController.getInstance().registerLocationReceiver();

        // Fetch the FCM token, or sync it with the server when it changed
        if (AppPrefs.getInstance().getCurrentFcmTokenId() == null) {
            Timber.i("getFcmTokenId");
            FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener(new FcmTokenListener(this));
        } else if (AppPrefs.getInstance().getNewFcmTokenId() != null) {

            if (!AppPrefs.getInstance()
                    .getCurrentFcmTokenId()
                    .equals(AppPrefs.getInstance()
                            .getNewFcmTokenId())) {
                Timber.i("NEW FCM ");
                String fcmNewId = AppPrefs.getInstance().getNewFcmTokenId();
                viewModel.updateFcmToken(fcmNewId);
                viewModel.fcmTokenResult.observe(this, new FcmTokenObserver(fcmNewId));
            } else {
                Timber.i("SYNC FCM ALREADY");
            }
        }


        int color = getResources().getColor(R.color.app_background);
        Window window = getWindow();
        // The navigation bar color is reapplied on every resume.
        window.setNavigationBarColor(color);
    }

    @Override
    public void onStart() {
        super.onStart();
        HomeController.getInstance().reloadUserAndBindLocation();
    }

    @Override
    public void onStop() {
        // Unbind the controller's service if it is bound
        HomeController controller = HomeController.getInstance();
        // The service is unbound only while bound, and the flag is reset so a second onStop does
        // not unbind again.
        if (controller.isBound) {
            controller.activity.unbindService(controller.serviceConnection);
            controller.isBound = false;
        }
        super.onStop();
    }

    @Override
    public void resetList() {
        setMenuIconActive(false);
        // Opens the helpline without coordinates, unlike pendingAction 1.
        startActivity(new Intent(this, HelplineActivity.class));
    }

    @Override
    public void setSelectedIndex(int pageRequest) {

        // The request is stored first so resumePendingAction, whether called now or later from
        // onSaveClicked or onClose, sees it.
        this.pendingAction = pageRequest;
        Location location = viewModel.repository.lastLocation;
        Timber.i("location get %s", location);
        if (location == null) {
            // With no known location the controller shows its permission dialog, and the action
            // waits for a later callback.
            HomeController.getInstance().showLocationPermissionDialog(pageRequest);
        } else {
            viewModel.updateLocation(location.getLatitude(), location.getLongitude());
            resumePendingAction();
        }
    }

    public final void resumePendingAction() {
        // Case 1 reads repository.lastLocation, so a location must have been stored before this
        // runs.
        switch (pendingAction) {
            case 1:
                setMenuIconActive(false);
                Intent intent = new Intent(HomeActivity.this, HelplineActivity.class);
                intent.putExtra("latitude", viewModel.repository.lastLocation.getLatitude());
                intent.putExtra("longitude", viewModel.repository.lastLocation.getLongitude());
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case 2:

                // Status 4 opens the questions screen.
                setListVisibility(4);
                break;
        }
    }

    @Override
    public void showEmpty() {
        setMenuIconActive(false);
        Intent intent = new Intent(HomeActivity.this, PelvoTro.class);
        startActivity(intent);
    }





    @Override
    public void setListVisibility(int status) {
        // The status bar color is reset for every status, including codes that match no case
        // below.
        AppUiHelper.setDefaultStatusBarColor(this);
        // Status codes: 10 map search, 5 submit result, 0 home, 2 list, 7 sub-category, 3 details,
        // 4 questions, 8 gender/age.
        switch (status) {
            case 10:
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=psychologist");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // If no Maps app can handle the geo URI, a web search URL is opened with a plain
                // ACTION_VIEW instead.
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    Timber.i("mapIntent call");

                    startActivity(mapIntent);
                } else {
                    gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=psychologist");
                    mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    startActivity(mapIntent);
                }
                break;
            case 5:


                // savedPosition is set to 3 so that a network retry in onRetry resubmits the
                // result.
                savedPosition = 3;
                viewModel.submitTestResult();
                viewModel.testResult.observe(this, new ApiStateObserver(this));
                setSearchVisible(true);
                animateArrowToMenu();
                break;


            case 0:
                setSearchVisible(false);
                if (getSupportFragmentManager().getFragments().size() == 0) {
                    FragmentNavigator.Builder homeBuilder =
                            new FragmentNavigator.Builder(this,
                                    new HomeFragment(),
                                    R.id.home_container);
                    homeBuilder.tag = "HOME_FRAGMENT";
                    homeBuilder.backStackName = "HOME_FRAGMENT";
                    homeBuilder.animated = false;
                    // Home is left off the back stack, so back navigation pops back to it rather
                    // than removing it.
                    homeBuilder.addToBackStack = false;
                    homeBuilder.build().commit(false);
                }
                break;

            case 2:
                setHomeIconVisible(true);
                setSearchVisible(true);
                animateArrowToMenu();
                // A value of 1 lists the recent test items, and any other value lists all
                // symptoms.
                if (symptomListType == 1) {
                    SymptomAllFragment symptomAllFragment = new SymptomAllFragment();
                    symptomAllFragment.testSymptoms = viewModel.repository.recentItems;

                    FragmentNavigator.Builder builder =
                            new FragmentNavigator.Builder(this,
                                    symptomAllFragment,
                                    R.id.home_container);
                    builder.tag = "SHOW_ALL_FRAGMENT";
                    builder.backStackName = "SHOW_ALL_FRAGMENT";
                    builder.animated = false;
                    builder.addToBackStack = true;
                    builder.build().commit(false);
                } else {
                    SymptomAllFragment symptomAllFragment = new SymptomAllFragment();
                    symptomAllFragment.symptomModels = viewModel.repository.symptoms;

                    FragmentNavigator.Builder builder =
                            new FragmentNavigator.Builder(this,
                                    symptomAllFragment,
                                    R.id.home_container);
                    builder.tag = "SHOW_ALL_FRAGMENT";
                    builder.backStackName = "SHOW_ALL_FRAGMENT";
                    builder.animated = false;
                    builder.addToBackStack = true;
                    builder.build().commit(false);
                }

                break;

            case 7:
                setHomeIconVisible(true);
                setSearchVisible(true);
                SymptomTestFragment subCategoryFragment = new SymptomTestFragment();
                // Requires repository.selectedSymptom to be set, since its tests are read
                // directly.
                SymptomModel symptomModel = viewModel.repository.selectedSymptom;
                subCategoryFragment.symptomItems = symptomModel.getSymptomTests();
                subCategoryFragment.symptomModel = symptomModel;

                FragmentNavigator.Builder subCategoryBuilder =
                        new FragmentNavigator.Builder(this,
                                subCategoryFragment,
                                R.id.home_container);
                subCategoryBuilder.tag = "SUB_CATEGORY_FRAGMENT";
                subCategoryBuilder.backStackName = "SUB_CATEGORY_FRAGMENT";
                subCategoryBuilder.animated = false;
                subCategoryBuilder.addToBackStack = true;
                subCategoryBuilder.build().commit(false);
                break;
            case 3:
                setHomeIconVisible(true);
                setSearchVisible(true);
                animateArrowToMenu();
                // Title and test are copied into view model fields before the details fragment is
                // committed.
                viewModel.selectedTitle = viewModel.getSelectedSymptomName();
                viewModel.selectedTest = viewModel.repository.selectedItem;
                TestDetailsFragment detailFragment = new TestDetailsFragment();

                FragmentNavigator.Builder detailBuilder =
                        new FragmentNavigator.Builder(this,
                                detailFragment,
                                R.id.home_container);
                detailBuilder.tag = "CATEGORY_DETAIL_FRAGMENT";
                detailBuilder.backStackName = "CATEGORY_DETAIL_FRAGMENT";
                detailBuilder.animated = false;
                detailBuilder.addToBackStack = true;
                detailBuilder.build().commit(false);

                break;

            case 4:
                setHomeIconVisible(true);
                setSearchVisible(true);
                // The ad status must be non-null because equals is called on it. "4" loads one
                // interstitial, "6" loads another, and any other value loads no ad.
                if (viewModel.getAdsResultStatus().equals("4")) {
                    HomeController.getInstance().loadAdMobInterstitial();
                } else if (viewModel.getAdsResultStatus().equals("6")) {
                    HomeController.getInstance().loadFacebookInterstitial();
                }
                animateArrowToMenu();

                QuestionsTestFragment selectionFragment = new QuestionsTestFragment();

                FragmentNavigator.Builder selectionBuilder =
                        new FragmentNavigator.Builder(this,
                                selectionFragment,
                                R.id.home_container);
                selectionBuilder.tag = "START_TEST_FRAGMENT";
                selectionBuilder.backStackName = "START_TEST_FRAGMENT";
                selectionBuilder.animated = false;
                selectionBuilder.addToBackStack = true;
                selectionBuilder.build().commit(false);

                break;

            case 8:
                setHomeIconVisible(true);
                setSearchVisible(true);
                animateArrowToMenu();
                // Reset the previous answers and start over with the selected test
                BaseViewModel resetModel = viewModel;
                resetModel.locationModel = null;
                ArrayList<ResultModel.AnswerModel> answers = resetModel.selectedSymptoms;
                if (answers != null) {
                    answers.clear();
                }
                BaseViewModel testModel = viewModel;
                int testId = testModel.repository.selectedItem.getSymptomTestId();
                if (testModel.locationModel == null) {
                    testModel.resetLocationModel();
                }
                // For example, a selected test with id 12 yields a fresh locationModel whose
                // subCategoryId is 12.
                testModel.locationModel.subCategoryId = testId;

                GenderAgeSelectionFragment genderAgeSelectionFragment = new GenderAgeSelectionFragment();
                FragmentNavigator.Builder genderAgeBuilder =
                        new FragmentNavigator.Builder(this,
                                genderAgeSelectionFragment,
                                R.id.home_container);
                genderAgeBuilder.tag = "GENDER_AGE_FRAGMENT";
                genderAgeBuilder.backStackName = "GENDER_AGE_FRAGMENT";
                genderAgeBuilder.animated = false;
                genderAgeBuilder.addToBackStack = true;
                genderAgeBuilder.build().commit(false);
                break;
        }
    }


    @Override
    public AppCompatImageView getIconImage() {
        return menuIcon;
    }


    @Override
    public void updateSelection() {
        // Status 7 builds the sub-category screen from repository.selectedSymptom.
        setListVisibility(7);
    }


    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void showSymptomList(ArrayList<SymptomModel> symptomList) {
        symptomListType = 2;
        // Status 2 takes its list from repository.symptoms.
        setListVisibility(2);

    }

    @Override
    public void setLoading(boolean isLoading) {
        Timber.i("setProgressBar %s", isLoading);
        setLoading2(isLoading);
    }

    @Override
    public void openCategory(View v, String transactionName, Fragment secondScreenFragment) {
        // The back stack is emptied first, then the details screen opens with no shared view,
        // unlike openTestDetails, which keeps v.
        popAllFragments();
        containerView = null;
        setListVisibility(3);
    }

    @Override
    public void openTestDetails(View v, String transactionName, Fragment secondScreenFragment) {
        containerView = v;
        setListVisibility(3);
    }


    @Override
    public void showTab(int position) {
    }

    @Override
    public void setPageIndex(int position) {
        // Stores the position that onRetry switches on.
        savedPosition = position;
    }

    @Override
    public void setSearchVisible(boolean isVisible) {
        // For doctor accounts the menu icon's visibility is left unchanged.
        if (!isDoctor) {
            menuIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideEmptyView() {
        // Emptying the back stack means the new questions screen is not stacked on the earlier
        // test screens.
        popAllFragments();
        // a retest answers the questions again: the last test's answers are not sent with it
        if (viewModel.selectedSymptoms != null)
            viewModel.selectedSymptoms.clear();
        setListVisibility(4);
    }


    @Override
    public void setEmptyState(boolean is12HourWise) {
        setMenuIconActive(is12HourWise);
    }

    @Override
    public void showSymptomTests(ArrayList<SymptomTestModel> testModels) {
        symptomListType = 1;
        // symptomListType 1 makes status 2 list repository.recentItems.
        setListVisibility(2);
    }

    @Override
    public void onCancelClicked() {
        showTestResultFragment();
    }

    public final void showTestResultFragment() {
        // Does nothing once the activity is finishing. Exceptions from building or committing are
        // printed and swallowed, so the result screen just does not appear.
        if (!isFinishing()) {
            try {
                TestResultFragment selectionFragment = new TestResultFragment();
                selectionFragment.testResponse = testResultData;
                FragmentNavigator.Builder resultBuilder =
                        new FragmentNavigator.Builder(this,
                                selectionFragment,
                                R.id.home_container);
                resultBuilder.tag = "TEST_RESULT_FRAGMENT";
                resultBuilder.backStackName = "TEST_RESULT_FRAGMENT";
                resultBuilder.animated = false;
                resultBuilder.addToBackStack = true;
                // Unlike the other screens, this commit passes true.
                resultBuilder.build().commit(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void clearResults() {
        // Dismisses locationHelper.
        locationHelper.dismiss();
    }


    @Override
    public void dismissDialog() {
        // Shows locationHelper.
        locationHelper.show();
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Forwards results so the controller can handle the activities it started.
        HomeController.getInstance().onActivityResult(i, i1, intent);
    }


    @Override
    public void showSearchLoading() {
        // Only runs when a drawer layout exists, which is cast to DrawerPanelView.
        if (drawerLayout != null) {
            ((DrawerPanelView) drawerLayout).update(true, 1.0f);
        }
    }

    @Override
    public void hideKeyboard() {
        showReportNotification();
    }

    @Override
    public void onClose() {
        // Continues the deferred action, as onSaveClicked does.
        resumePendingAction();
    }



}
