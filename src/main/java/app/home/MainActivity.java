/*
 * Base screen that wraps every layout it is given in a shared shell with toolbar icons, a loading
 * overlay and a no-network banner. For non-doctor users it also wraps that shell in a sliding
 * drawer with a six-item navigation menu. onCreate builds the view model and reads the user type,
 * and the int setContentView depends on both, so it has to run after onCreate. The drawer, menu
 * adapter and home icon exist only for patients, and the methods that use them return early for
 * doctors. Back presses pop fragments and report fragment tags to the view model, and sign-out
 * clears local state before restarting at login.
 */
package app.home;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.faqs.FaqsActivity;
import com.fenmelia.drmind.helpline.view.HelplineActivity;
import com.fenmelia.drmind.history.view.HistoryActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.model.BaseViewModel;

import app.cache.AppPrefs;
import app.chips.NavigationAdapter;
import app.home.callbacks.DialogHost;
import app.ui.AppUiHelper;
import app.ui.RootLayout;
import app.ui.RootTouchListener;
import app.ui.SlidingRootLayout;
import app.ui.SlidingRootNavBuilder;
import app.ui.callback.FloatCallback;
import app.ui.callback.StateCallback;
import app.ui.menu.MenuHostView;
import app.ui.transform.CompositeTransformer;
import app.ui.transform.ElevationTransformer;
import app.ui.transform.ScaleTransformer;
import app.ui.widget.ItemAdapter;
import app.ui.widget.NavigationOptionAdapter;
import app.ui.widget.NetworkStateLiveData;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import timber.log.Timber;

public class MainActivity extends AppCompatActivity implements StateCallback, NavigationAdapter.NavigationListener, DialogHost.Callback {
    /**
     * Menu labels, indexed in parallel with icons. Both arrays are filled only in the patient
     * branch of setContentView, so createMenuItem can only run for patients.
     */
    public String[] titles;
    /**
     * Entry i stays null when the typed array has no resource id at index i.
     */
    public Drawable[] icons;
    /**
     * Assigned only in setContentView, which is why setLoading2 checks it for null.
     */
    public View loadingView;
    /**
     * Created in onCreate. Every observer wired at the end of setContentView reads it, so that
     * method must come after onCreate.
     */
    public BaseViewModel viewModel;
    public FrameLayout contentContainer;
    public AppCompatImageView homeIcon;
    public AppCompatImageView menuIcon;
    /**
     * Set only for patients, once the sliding layout is built. Callers cast it to
     * SlidingRootLayout.
     */
    public RootLayout drawerLayout;
    public AppCompatImageView backIcon;
    public AppCompatImageView doctorHomeIcon;
    public RecyclerView menuRecycler;
    public NavigationAdapter menuAdapter;
    public View noNetworkLayout;
    /**
     * Static, so the highlighted menu position is shared by every MainActivity instance.
     * resetToHome puts it back to 0.
     */
    public static int selectedPosition;
    /**
     * True when the stored user type is 1. It decides the toolbar icons and whether the drawer is
     * built at all.
     */
    public boolean isDoctor;
    public static int savedPosition;

    @Override
    public void onDragStart() {
        // The value logged is the negation of menuClosed, which is whether the menu is currently
        // open.
        Timber.i(">>>onDragStart>>>>>> %s", !((SlidingRootLayout) drawerLayout).menuClosed);
    }

    @Override
    public void onDragEnd(boolean isMenuOpened) {
        Timber.i("onDragEnd %s", isMenuOpened);
        // A new animated drawable is created on every drag end, so the icon always animates from
        // its current shape to the one matching the new drawer state.
        if (isMenuOpened) {
            menuIcon.setImageDrawable(AnimatedVectorDrawableCompat.create(this, R.drawable.avd_anim_menu_to_arrow));
        } else {
            menuIcon.setImageDrawable(AnimatedVectorDrawableCompat.create(this, R.drawable.avd_anim_arrow_to_menu));
        }
        // A freshly created drawable is idle, so in practice the else branch runs and starts the
        // animation.
        Animatable animatable = (Animatable) menuIcon.getDrawable();
        if (animatable.isRunning()) {
            animatable.stop();
        } else {
            animatable.start();
        }
    }

    public void animateArrowToMenu() {
        // Doctors have the menu icon hidden, so the animation is skipped for them.
        if (!isDoctor) {
            Timber.i("arrowToMenu");
            menuIcon.setImageDrawable(AnimatedVectorDrawableCompat.create(this, R.drawable.avd_anim_arrow_to_menu));
            Animatable animatable = (Animatable) menuIcon.getDrawable();
            if (animatable.isRunning()) {
                animatable.stop();
            } else {
                animatable.start();
            }
        }
    }

    /**
     * Steps run in order: Google sign-out when an account with a non-empty id exists, clearing of
     * stored preferences and search, cancelling of every notification, and then a jump to login.
     * forceLogout is passed to LoginActivity as the "signOutForceLogout" extra.
     */
    public final void signOut(boolean forceLogout) {
        Timber.i("callLogout");
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
        if (acct != null && acct.getId() != null && !acct.getId().isEmpty()) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(this.getString(R.string.default_web_client_id)).requestEmail().build();
            GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, gso);
            // The returned task is not awaited, so local clean-up and the jump to login continue
            // at once.
            googleSignInClient.signOut();
        }
        viewModel.clearUserPreferences();
        viewModel.repository.clearSearch();
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("signOutForceLogout", forceLogout);
        // NEW_TASK together with CLEAR_TASK discards the whole existing task, so back from login
        // cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void popAllFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack only queues a pop, so the count does not drop while the loop runs. With 3
        // entries, 3 pops are queued and the stack empties.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * res is an index into icons and titles, not a resource id. Only indices 0 to 5 are used, so
     * both arrays need at least six entries.
     */
    public final ItemAdapter createMenuItem(int res) {
        NavigationOptionAdapter menuItem = new NavigationOptionAdapter(icons[res], titles[res]);
        menuItem.unselectedTextColor = ContextCompat.getColor(this, R.color.color_black);
        menuItem.unselectedCardColor = ContextCompat.getColor(this, R.color.color_transparent);
        menuItem.selectedCardColor = ContextCompat.getColor(this, R.color.selected_left_bar_color);
        menuItem.selectedTextColor = ContextCompat.getColor(this, R.color.primaryDarkColor);
        return menuItem;
    }

    public void resetToHome() {
        // For doctors menuAdapter is never created, so the whole reset is skipped.
        if (!isDoctor) {
            AppUiHelper.setDefaultStatusBarColor(this);
            menuIcon.setVisibility(View.GONE);
            selectedPosition = 0;
            setHomeIconVisible(false);
            Timber.i("resetSelectedToHomePos %s", selectedPosition);
            menuAdapter.navigateTo(selectedPosition, false);
            // Forces the list to rebind, so the highlight moves from the old row to position 0.
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * White marks the icon as active and black as inactive. The arrow-to-menu animation replays
     * either way, for patients only.
     */
    public void setMenuIconActive(boolean active) {
        if (active) {
            menuIcon.setColorFilter(Color.WHITE);
        } else {
            menuIcon.setColorFilter(Color.BLACK);
        }
        animateArrowToMenu();
    }

    public void setHomeIconVisible(boolean visible) {
        Timber.i("seeHme %s", visible);
        if (!isDoctor) {
            // Visibility is set before the fade-in so the alpha animation can be seen. Hiding
            // fades out over 150 ms first and sets GONE only in the end action.
            if (visible) {
                homeIcon.setVisibility(View.VISIBLE);
                homeIcon.animate().alpha(1.0F);
            } else {
                homeIcon.animate().alpha(0.0F).setDuration(150).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        homeIcon.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Turns the draft URL stored in the repository into a local file, exposes it through the
     * FileProvider authority, and posts a notification that opens it in a viewer. Any failure
     * along the way, such as a malformed URL, a file outside the provider's paths or a null draft,
     * is caught and only logged.
     */
    public void showReportNotification() {

        try {
            URL url = new URL(viewModel.repository.draft.value);
            File pdfFile = new File(url.getFile());

            Uri uri = FileProvider.getUriForFile(this, "com.fenmelia.drmind.provider", pdfFile);
            // The extension is everything after the last dot. "report.v2.pdf" gives "pdf". A name
            // without a dot yields the whole name.
            String fileExtension = pdfFile.getName().substring(pdfFile.getName().lastIndexOf(".") + 1);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdfFile));
            intent.setDataAndType(uri, mimeType);
            // Without the read grant, the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26. Creating an existing channel id again
            // leaves it in place, so this can run on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.default_report_channel_id), getString(R.string.default_report_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.primaryDarkColor));
                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.default_report_channel_id));
            builder.setContentTitle(getString(R.string.txt_report_downloaded));
            builder.setSmallIcon(R.drawable.ic_dr_mind_notification);
            builder.setAutoCancel(true);
            builder.setColor(Color.parseColor("#ec5186"));
            builder.setContentIntent(contentIntent);
            builder.setPriority(0);
            Notification notification = builder.build();
            // Posting with the same fixed id replaces an earlier report notification instead of
            // adding a second one.
            notificationManager.notify(8067, notification);

        } catch (Exception e) {
            Timber.e("Notification %s", e.toString());
        }
    }

    /**
     * The snackbar is anchored to the window's root view, so it shows whichever layout is on
     * screen.
     */
    public void showMessage(String message) {
        AppUiHelper.showStyledSnackbar(getWindow().getDecorView().getRootView(), message, getResources().getColor(R.color.primaryMidColor), getResources().getColor(R.color.colorAccent), R.drawable.ic_error_icon);
    }

    public void setLoading2(boolean isLoading) {
        Timber.i("setLoadingView");
        try {
            // Before setContentView has run there is no overlay, and the call does nothing.
            if (loadingView == null) {
                return;
            }
            if (isLoading) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.animate().alpha(1.0F);

            } else {
                // Fades out over 300 ms and then runs HideViewRunnable.
                loadingView.animate().alpha(0.0F).setDuration(300).withEndAction(new HideViewRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Timber.i(">>>>>>>isEmpty>>>>>>> %s", fragments.size());
        // With fragments present, a back press pops one back-stack entry and reports the move.
        // With no fragments, the current activity name decides between returning home and the
        // default behaviour.
        if (!fragments.isEmpty()) {
            Timber.i(">>>>>>>isEmpty>>>>>>>");
            FragmentManager manager = getSupportFragmentManager();
            int backStackCount = manager.getBackStackEntryCount();
            List<Fragment> fragments1 = manager.getFragments();
            Timber.i("fragments %s", fragments1.toString());
            if (manager.getBackStackEntryCount() > 0) {
                // With exactly one entry and more than one fragment, index 1 is the fragment on
                // top of the base one. For example, fragments [home, CATEGORY_DETAIL_FRAGMENT]
                // reset the menu to home before the pop.
                if (backStackCount == 1 && fragments1.size() > 1) {
                    Fragment fragment = fragments1.get(backStackCount);
                    String nameFrag = fragment.getTag();
                    Timber.i("nameFrag %s", nameFrag);
                    if (nameFrag != null && (nameFrag.equals("CATEGORY_DETAIL_FRAGMENT")
                            || nameFrag.equals("SUB_CATEGORY_FRAGMENT")
                            || nameFrag.equals("SHOW_ALL_FRAGMENT"))) {
                        resetToHome();
                    }
                }
                // The last two fragments in the list are taken as the previous and current
                // screens. The view model receives the activity name and both tags just before the
                // current one is popped.
                if (fragments1.size() >= 2) {
                    Fragment previousFragment = fragments1.get(fragments1.size() - 2);
                    Fragment currentFragment = fragments1.get(fragments1.size() - 1);
                    String previousFragmentName = previousFragment.getTag();
                    String currentFragmentName = currentFragment.getTag();
                    Timber.i("previous frag %s", previousFragmentName + "currentFragmentName" + currentFragmentName);
                    viewModel.setAdsResult(FenmeliaApplication.getInstance().currentActivityName, previousFragmentName, currentFragmentName, true);
                }
                // The pop runs immediately, so the fragment list is already updated when this
                // method returns.
                manager.popBackStackImmediate();
            } else {
                super.onBackPressed();
            }
        } else {
            String activityName = FenmeliaApplication.getInstance().currentActivityName;
            Timber.i(">>>>>>>>>>>>>>>>>activityName>>>>>>%s", activityName);
            // currentActivityName must not be null here, since equals is called on it. For the
            // four listed screens, back selects home in the menu and closes this activity instead
            // of using the default behaviour.
            if (activityName.equals(HistoryActivity.class.getSimpleName())
                    || activityName.equals(HelplineActivity.class.getSimpleName())
                    || activityName.equals(FaqsActivity.class.getSimpleName())
                    || activityName.equals(DoctorHomeActivity.class.getSimpleName())
            ) {
                resetToHome();
                finish();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FenmeliaApplication appInstance = (FenmeliaApplication) this.getApplication();
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // FLAG_SECURE blocks screenshots and screen recording of this window
        if (viewModel.preferences.sharedPreferences.getString("_screenshot_lock", "0").equals("0")) {
            // Set only when the stored value is "0", which is also the fallback when the key is
            // missing, so a fresh install gets the flag.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,  WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The int setContentView reads this flag and viewModel, so callers must invoke it after
        // this method has run.
        isDoctor = AppPrefs.getInstance().getUserType() == 1;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying the "CompanyVersionUpdate" extra start a fresh company-details
        // fetch, and its result is observed with TermsResponseObserver.
        if (intent != null && intent.hasExtra("CompanyVersionUpdate")) {
            Timber.i("CompanyVersionUpdated");
            viewModel.fetchCompanyDetails();
            viewModel.companyDetailsResult.observe(this,new TermsResponseObserver(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates the shared shell, sets up the toolbar for the user type, and places the requested
     * layout inside the shell's container. For patients it then wraps everything in the sliding
     * drawer. Finally it attaches the loading, network and ads-result observers.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent because it becomes the window's content view further down.
        View contentView = getLayoutInflater().inflate(R.layout.activity_base, null);
        contentContainer = (FrameLayout) contentView.findViewById(R.id.container);
        AppUiHelper.hideKeyboard(this);
        menuIcon = (AppCompatImageView) contentView.findViewById(R.id.img_menu_icon);
        backIcon = (AppCompatImageView) contentView.findViewById(R.id.img_bck_icon);
        doctorHomeIcon = (AppCompatImageView) contentView.findViewById(R.id.tv_home_doc);
        noNetworkLayout = (View) contentView.findViewById(R.id.no_nw_layout);
        homeIcon = (AppCompatImageView) contentView.findViewById(R.id.img_home_icon);
        loadingView = (View) contentView.findViewById(R.id.layout_loading_view);
        Timber.i("isUserDoctor %s", isDoctor);
        // Doctors get a back icon handled by BackClickListener and a home icon that finishes this
        // activity, with no drawer or menu icon.
        if (isDoctor) {
            homeIcon.setVisibility(View.GONE);
            menuIcon.setVisibility(View.GONE);
            Timber.i("configureToolbar");
            backIcon.setVisibility(View.VISIBLE);
            doctorHomeIcon.setVisibility(View.VISIBLE);
            backIcon.setOnClickListener(new BackClickListener(this));
            doctorHomeIcon.setOnClickListener(new FinishClickListener(this));
        } else {
            backIcon.setVisibility(View.GONE);
            doctorHomeIcon.setVisibility(View.GONE);
            TypedArray icons = this.getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
            Drawable dIcons[] = new Drawable[icons.length()];
            for (int i = 0; i < icons.length(); i++) {
                int id = icons.getResourceId(i, 0);
                if (id != 0) {
                    dIcons[i] = ContextCompat.getDrawable(this, id);
                }
            }
            // The typed array must be recycled once the drawables are loaded, and it is no longer
            // read after this.
            icons.recycle();
            this.icons = dIcons;
            this.titles = this.getResources().getStringArray(R.array.ld_activityScreenTitles);

        }
        View stubView;
        // Cases differ only in toolbar state. History and video show the home icon for patients
        // only. Book-doctor, doctor-home and account screens show it and tint the menu icon black.
        // The home screen hides both icons. Any other layout just inflates.
        switch (layoutResID) {
            case R.layout.activity_history:
                Timber.i("HISTORY");
                if (!isDoctor) {
                    setHomeIconVisible(true);
                }
                // Inflated with the container as parent but not attached, so the container's
                // layout params apply when addView runs below.
                stubView = getLayoutInflater().inflate(layoutResID, contentContainer, false);
                break;
            case R.layout.book_doctor_activity:
                Timber.i("book_doctor_activity");
                setHomeIconVisible(true);
                setMenuIconActive(false);
                stubView = getLayoutInflater().inflate(layoutResID, contentContainer, false);
                break;
            case R.layout.acitvity_home_doctor:
                Timber.i("acitvity_book_doctor");
                setHomeIconVisible(true);
                setMenuIconActive(false);
                stubView = getLayoutInflater().inflate(layoutResID, contentContainer, false);
                break;
            case R.layout.activity_account:
                Timber.i("activity_account");
                setHomeIconVisible(true);
                setMenuIconActive(false);
                stubView = getLayoutInflater().inflate(layoutResID, contentContainer, false);
                break;
            case R.layout.activity_home:
                Timber.i("HOME");
                menuIcon.setVisibility(View.GONE);
                setHomeIconVisible(false);
                stubView = getLayoutInflater().inflate(layoutResID, contentContainer, false);
                break;
            case R.layout.activity_helpline:
                Timber.i("activity_helpiline");
                if (!isDoctor) {
                    setHomeIconVisible(true);
                    setMenuIconActive(false);
                }
                stubView = getLayoutInflater().inflate(layoutResID, contentContainer, false);
                break;
            case R.layout.activity_video:
                Timber.i("VIDEO");
                if (!isDoctor)
                    setHomeIconVisible(true);
                stubView = getLayoutInflater().inflate(layoutResID, contentContainer, false);
                break;
            default:
                stubView = getLayoutInflater().inflate(layoutResID, contentContainer, false);
        }
        contentContainer.addView(stubView);
        // This calls the View overload, not this int override, so there is no recursion.
        setContentView(contentView);
        if (!isDoctor) {
            Timber.i("initPatientUi");
            homeIcon.setOnClickListener(new HomeNavigationClickListener(this));
            Timber.i("initDrawerAdapter");
            SlidingRootNavBuilder slidingRootNavBuilder = new SlidingRootNavBuilder(this);
            slidingRootNavBuilder.closeOnStart = false;
            slidingRootNavBuilder.contentClickableWhenOpened = false;
            slidingRootNavBuilder.stateCallbacks.add(this);
            slidingRootNavBuilder.menuLayoutId = R.layout.menu_left_drawer;
            // With no container set, the window's content frame is used. It holds only the shell
            // added just above.
            if (slidingRootNavBuilder.container == null) {
                slidingRootNavBuilder.container = findViewById(android.R.id.content);
            }
            // The drawer needs exactly one child to move inside itself; any other count throws
            // with the builder's message.
            if (slidingRootNavBuilder.container.getChildCount() != 1) {
                throw new IllegalStateException(getString(R.string.srn_ex_bad_content_view));
            } else {
                ViewGroup container = slidingRootNavBuilder.container;
                View root = container.getChildAt(0);
                container.removeAllViews();
                SlidingRootLayout slidingRootLayout = new SlidingRootLayout(this);
                slidingRootLayout.setId(R.id.srn_root_layout);
                // When the builder has no transformers, the content scales to 0.65 and gets an 8
                // dp elevation while the drawer opens.
                slidingRootLayout.setRootTransformation(new CompositeTransformer(
                        slidingRootNavBuilder.transformers.isEmpty() ?
                                Arrays.asList(
                                        new ScaleTransformer(0.65f),
                                        new ElevationTransformer(slidingRootNavBuilder.dpToPx(8))
                                ) :
                                slidingRootNavBuilder.transformers
                ));
                slidingRootLayout.setMaxDragDistance(slidingRootNavBuilder.maxDragDistance);
                slidingRootLayout.setGravity(slidingRootNavBuilder.gravity);
                slidingRootLayout.setRootView(root);
                slidingRootLayout.setContentClickableWhenMenuOpened(slidingRootNavBuilder.contentClickableWhenOpened);
                for (FloatCallback callback : slidingRootNavBuilder.floatCallbacks) {
                    slidingRootLayout.floatCallbacks.add(callback);
                }
                // This activity was added as a state callback above, so it receives onDragStart
                // and onDragEnd from the layout.
                for (StateCallback callback : slidingRootNavBuilder.stateCallbacks) {
                    slidingRootLayout.stateCallbacks.add(callback);
                }
                slidingRootLayout.setOnTouchListener(new RootTouchListener(slidingRootNavBuilder, slidingRootLayout));

                // When no menu view is supplied, it is inflated from menuLayoutId, and a zero id
                // throws. Here the id was set to menu_left_drawer above.
                if (slidingRootNavBuilder.menuView == null) {
                    if (slidingRootNavBuilder.menuLayoutId == 0) {
                        throw new IllegalStateException(slidingRootNavBuilder.context.getString(R.string.srn_ex_no_menu_view));
                    }
                    slidingRootNavBuilder.menuView = LayoutInflater.from(slidingRootNavBuilder.context).inflate(
                            slidingRootNavBuilder.menuLayoutId, slidingRootLayout, false
                    );
                }
                View menuView = slidingRootNavBuilder.menuView;
                MenuHostView menuHostView = new MenuHostView(slidingRootNavBuilder.context);
                menuHostView.setMenuHost(slidingRootLayout);
                // Children added later are drawn on top, so the content root sits above the menu
                // host and the menu.
                slidingRootLayout.addView(menuView);
                slidingRootLayout.addView(menuHostView);
                slidingRootLayout.addView(root);
                container.addView(slidingRootLayout);
                // closeOnStart was set to false above, so the drawer does not animate at start.
                if (slidingRootNavBuilder.closeOnStart) {
                    slidingRootLayout.animateMenu(false, 1.0f);
                }
                slidingRootLayout.setMenuLocked(false);
                drawerLayout = slidingRootLayout;
                // Six items are built from indices 0 to 5. This activity is the listener for their
                // selection.
                ArrayList<ItemAdapter> list = new ArrayList();
                list.add(createMenuItem(0));
                list.add(createMenuItem(1));
                list.add(createMenuItem(2));
                list.add(createMenuItem(3));
                list.add(createMenuItem(4));
                list.add(createMenuItem(5));
                menuAdapter = new NavigationAdapter(list);
                menuAdapter.listener = this;
                menuRecycler = (RecyclerView) ((SlidingRootLayout) drawerLayout).getLayout().findViewById(R.id.recyclerView_menu);
                menuRecycler.setNestedScrollingEnabled(false);
                // A vertical, non-reversed list.
                menuRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
                menuRecycler.setAdapter(menuAdapter);
                // The cast needs the icon's drawable from the layout to be Animatable. Its
                // animation is toggled once the menu is ready.
                Animatable animatable = (Animatable) menuIcon.getDrawable();
                if (animatable.isRunning()) {
                    animatable.stop();
                } else {
                    animatable.start();
                }

                menuIcon.setOnClickListener(new ShowProgressClickListener(this));
            }
        }
        // These observers are attached for both user types, and each is tied to this activity's
        // lifecycle.
        viewModel.repository.loading.observe(this, new LoadingObserver(this));
        NetworkStateLiveData networkLiveData = new NetworkStateLiveData(this);
        networkLiveData.observe(this, new NetworkStatusObserver(this));
        // Earlier observers on this owner are removed first, so calling setContentView again does
        // not stack several FlagObserver instances.
        viewModel.getAdsResultLiveData().removeObservers(this);
        viewModel.getAdsResultLiveData().observe(this, new FlagObserver(this));
    }
}
