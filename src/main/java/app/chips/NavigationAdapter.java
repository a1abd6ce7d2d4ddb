/*
 * Drives a navigation list in which each ItemAdapter creates and binds its own holder, with one
 * view type per item class. A tap on a holder calls navigateTo with its position. navigateTo moves
 * the selected flag and refreshes the affected rows. When a listener is set and animate is true,
 * it also treats the listener as MainActivity and acts on the index: it opens an in-app screen, or
 * it launches another installed app found by package name and shows a dialog when that app is
 * absent. Screens are chosen by position, so reordering items changes what each row opens.
 */
package app.chips;

import timber.log.Timber;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.faqs.FaqsActivity;
import com.fenmelia.drmind.history.view.HistoryActivity;
import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.my_account.MyAccountActivity;
import com.fenmelia.drmind.video.VideoActivity;

import app.home.callbacks.DashboardBrowserClickListener;
import app.home.callbacks.DialogDismissClickListener;
import app.home.callbacks.DialogHost;
import app.home.callbacks.PlayStoreClickListener;
import app.home.MainActivity;
import app.client.main.navigation.drawer.DrawerMenu;
import app.ui.widget.ItemAdapter;
import app.ui.AppUiHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NavigationAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; a row's index is also the case number that navigateTo switches on.
     */
    public final List<ItemAdapter> items;
    /**
     * Maps each item class to its view type. The first item of each class fixes the number,
     * counting from 0 in order of first appearance.
     */
    public final Map<Class<? extends ItemAdapter>, Integer> viewTypes;
    /**
     * Maps each view type to the first item of that class, which acts as the factory for every
     * holder of that type.
     */
    public final SparseArray<ItemAdapter> itemsByType;
    /**
     * Must be a MainActivity when set, since navigateTo casts it. While it is null, taps only
     * update the selection.
     */
    public NavigationListener listener;

    /**
     * Has no methods; it only types the object that navigateTo casts to MainActivity.
     */
    public interface NavigationListener {
    }

    public abstract static class BaseNavHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        /**
         * onCreateViewHolder sets this right after the item's factory returns. A holder built any
         * other way has null here, and its click throws a NullPointerException.
         */
        public NavigationAdapter adapter;


        public BaseNavHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() is passed straight to navigateTo as an index into items.
            adapter.navigateTo(getAdapterPosition(), true);
        }

    }

    public NavigationAdapter(List<ItemAdapter> items) {
        this.items = items;
        this.viewTypes = new HashMap<>();
        this.itemsByType = new SparseArray<>();
        // Example: items of classes A, B, A, C give A→0, B→1, C→2. itemsByType then holds the
        // first A, the B and the C.
        int i = 0;
        for (ItemAdapter item : items) {
            if (!viewTypes.containsKey(item.getClass())) {
                viewTypes.put(item.getClass(), i);
                itemsByType.put(i, item);
                ++i;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unboxing the lookup needs every item class to have been present at construction. A row
        // of a class added to the list later gets null here and throws.
        return viewTypes.get(items.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The first item of the type builds the holder for every row of that type, whichever row
        // is being shown.
        BaseNavHolder holder = itemsByType.get(viewType).createViewHolder(parent);
        holder.adapter = this;

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BaseNavHolder instances.
        items.get(position).bind((BaseNavHolder) holder);
    }

    public void navigateTo(int index, boolean animate) {
        ItemAdapter newSelection = items.get(index);

        // items.get already throws on an out-of-range index. This check stops a null entry before
        // its selected flag is written.
        Objects.requireNonNull(newSelection);

        // Clears the first selected row it finds and stops there, so it keeps at most one row
        // selected when that already held before the call. If the newly chosen row was already
        // selected, it is cleared here and set again below.
        for (int i = 0, s = items.size(); i < s; ++i) {
            ItemAdapter item = items.get(i);
            if (item.selected) {
                item.selected = false;

                // Refreshes only that row so it rebinds with selected now false.
                notifyItemRangeChanged(i, 1);
                break;
            }
        }
        newSelection.selected = true;

        notifyItemRangeChanged(index, 1);

        // With animate false or no listener, the call ends after the selection update: no screen
        // starts and the drawer is left as it is.
        if ((listener == null) || !animate) return;

        MainActivity mainActivity = (MainActivity) listener;

        Timber.i("pos %s", index);

        Intent resultIntent = null;

        // Each case number matches a row position. An index with no case leaves resultIntent null,
        // so only the drawer closes.
        switch (index) {

            case 0: {
                resultIntent = new Intent(mainActivity, HomeActivity.class);
                // MainActivity.selectedPosition records the row index in every case that opens an
                // in-app screen; case 2 leaves it unchanged.
                MainActivity.selectedPosition = 0;
                AppUiHelper.resetStatusBarColor(mainActivity);
                break;
            }
            case 1: {
                resultIntent = new Intent(mainActivity, HistoryActivity.class);
                MainActivity.selectedPosition = 1;
                AppUiHelper.resetStatusBarColor(mainActivity);
                break;
            }
            case 2: {
                // Scans launcher activities for a package whose name contains the string. contains
                // also matches longer package names that include it, not only an exact match.
                PackageManager p = mainActivity.getPackageManager();
                Intent test = new Intent(Intent.ACTION_MAIN);
                test.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> launchables = p.queryIntentActivities(test, 0);
                boolean wefeelApp = false;
                for (int k = 0; k < launchables.size(); k++) {
                    if (launchables.get(k).activityInfo.packageName.contains("com.fenmelia.wefeel")) {
                        wefeelApp = true;
                        break;
                    }
                }

                if (wefeelApp) {
                    Intent launchIntent = mainActivity.getPackageManager().getLaunchIntentForPackage("com.fenmelia.wefeel");
                    mainActivity.startActivity(launchIntent);
                } else {
                    showWefeelNotInstalledDialog(mainActivity);
                }
                // Case 2 never sets resultIntent. After launching the app or showing the dialog,
                // it only calls resetToHome and closes the drawer.
                mainActivity.resetToHome();
                break;
            }
            case 3: {
                resultIntent = new Intent(mainActivity, VideoActivity.class);
                MainActivity.selectedPosition = 3;
                AppUiHelper.resetStatusBarColor(mainActivity);
                break;
            }
            // Unlike the other screen cases, this one leaves the status bar color as it is.
            case 4: {
                resultIntent = new Intent(mainActivity, FaqsActivity.class);
                MainActivity.selectedPosition = 4;
                break;
            }
            case 5: {
                resultIntent = new Intent(mainActivity, MyAccountActivity.class);
                MainActivity.selectedPosition = 5;
                AppUiHelper.resetStatusBarColor(mainActivity);
                break;
            }
        }

        // Needs mainActivity.drawerLayout to be a DrawerMenu, or the cast throws.
        DrawerMenu layout = ((DrawerMenu) mainActivity.drawerLayout);
        layout.closeMenu();

        if (resultIntent != null) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity in the
            // task and removes the activities above it, instead of stacking a new copy.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainActivity.startActivity(resultIntent);
            // Must come right after startActivity to replace the default transition with the nav
            // animations.
            mainActivity.overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim);
            mainActivity.animateArrowToMenu();
        }
    }

    /**
     * Builds the dialog from its layout and wires its views. Each button gets a listener built
     * from a DialogHost and this dialog, and the cancel image gets one built from the dialog
     * alone.
     */
    private void showWefeelNotInstalledDialog(MainActivity activity) {
        DialogHost host = new DialogHost(activity, activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_wefeel, null);
        builder.setView(dialogView);
        // Back presses and outside taps leave the dialog open.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // These casts need the ids to be an AppCompatImageView and two MaterialButtons in the
        // inflated layout.
        ImageView cancel = (AppCompatImageView) dialogView.findViewById(R.id.img_cancel_wefeel_dialog);
        Button remoteWeb = (MaterialButton) dialogView.findViewById(R.id.btn_remote_web);
        Button downloadApp = (MaterialButton) dialogView.findViewById(R.id.btn_download_wefeel);

        remoteWeb.setOnClickListener(new DashboardBrowserClickListener(host, dialog));
        downloadApp.setOnClickListener(new PlayStoreClickListener(host, dialog));
        cancel.setOnClickListener(new DialogDismissClickListener(dialog));

        // A transparent window background leaves only the inflated layout's drawing visible, and a
        // dim of 0.85 darkens most of the screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.85f);
        dialog.show();
    }

}
