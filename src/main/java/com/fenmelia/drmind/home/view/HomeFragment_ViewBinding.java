/*
 * Binds HomeFragment to its inflated layout for ButterKnife, which finds this class by its name
 * when the fragment calls ButterKnife.bind. The constructor looks up each required view in the
 * tree, casts it to the field's type and assigns it to the fragment. It also attaches click
 * listeners that call the fragment's @OnClick methods. unbind reverses this by nulling the
 * fragment's view fields and removing the listeners, and it may run only once.
 */
package com.fenmelia.drmind.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.github.florent37.shapeofview.shapes.DottedEdgesCutCornerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.third_party.custom_auto_serach.CustomAutoCompleteTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Target fragment. unbind sets it to null, which is how a second unbind is detected.
     */
    public HomeFragment fragment;
    /**
     * Views that received click listeners, kept so unbind can remove those listeners after the
     * fragment's fields are cleared.
     */
    public View showAllCategoryView;
    public View showAllPopularView;
    public View faqsView;
    public View floatingMenuView;
    public View pelvoTroView;

    public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredView throws when the id is absent from the tree, and castView throws when
        // the view has another type, so a layout mismatch fails at bind time rather than later.
        fragment.scrollViewHome = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'scrollViewHome'"), R.id.nestedScrollView, "field 'scrollViewHome'", NestedScrollView.class);
        fragment.recyclerViewSymptom = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView_symptom, "field 'recyclerViewSymptom'"), R.id.recyclerView_symptom, "field 'recyclerViewSymptom'", RecyclerView.class);
        fragment.recyclerViewSymptomPopularTest = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView_popular_test, "field 'recyclerViewSymptomPopularTest'"), R.id.recyclerView_popular_test, "field 'recyclerViewSymptomPopularTest'", RecyclerView.class);
        fragment.bannerViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_banner, "field 'bannerViewPager'"), R.id.viewpager_banner, "field 'bannerViewPager'", ViewPager2.class);
        fragment.searchSymptom = Utils.castView(Utils.findRequiredView(source, R.id.search_symptom, "field 'searchSymptom'"), R.id.search_symptom, "field 'searchSymptom'", CustomAutoCompleteTextView.class);
        View view;
        // The same view serves as both the showAllCategory field and the click target, so it is
        // also kept in showAllCategoryView.
        view = Utils.findRequiredView(source, R.id.txt_show_all_category, "field 'showAllCategory' and method 'onClickShowAllSymptom'");
        fragment.showAllCategory = Utils.castView(view, R.id.txt_show_all_category, "field 'showAllCategory'", MaterialButton.class);
        showAllCategoryView = view;
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
        // it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClickShowAllSymptom();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_show_popular_all, "field 'showAllPopular' and method 'onClickShowAllSymptomTestPopular'");
        fragment.showAllPopular = Utils.castView(view, R.id.txt_show_popular_all, "field 'showAllPopular'", MaterialButton.class);
        showAllPopularView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClickShowAllSymptomTestPopular();
            }
        });
        fragment.categoryText = Utils.castView(Utils.findRequiredView(source, R.id.txt_category, "field 'categoryText'"), R.id.txt_category, "field 'categoryText'", TextView.class);
        fragment.popularText = Utils.castView(Utils.findRequiredView(source, R.id.txt_popular, "field 'popularText'"), R.id.txt_popular, "field 'popularText'", TextView.class);
        // Stored as a plain View, so no cast is needed.
        fragment.gradientBckView = Utils.findRequiredView(source, R.id.layout_show_all_gradient_bck, "field 'gradientBckView'");
        fragment.motionLayoutHome = Utils.castView(Utils.findRequiredView(source, R.id.home_motion_layout, "field 'motionLayoutHome'"), R.id.home_motion_layout, "field 'motionLayoutHome'", MotionLayout.class);
        fragment.footerEdgeView = Utils.castView(Utils.findRequiredView(source, R.id.img_footer, "field 'footerEdgeView'"), R.id.img_footer, "field 'footerEdgeView'", DottedEdgesCutCornerView.class);
        fragment.btnCallHelplineExtended = Utils.castView(Utils.findRequiredView(source, R.id.btn_call_helpline, "field 'btnCallHelplineExtended'"), R.id.btn_call_helpline, "field 'btnCallHelplineExtended'", ExtendedFloatingActionButton.class);
        // These three views have click handlers only and no fragment field. The local view
        // variable is reused for each lookup.
        view = Utils.findRequiredView(source, R.id.btn_faqs, "method 'onClickFaqs'");
        faqsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClickFaqs();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_menu, "method 'onClickFloatingMenu'");
        floatingMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClickFloatingMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_book_doc, "method 'onClickBookDco'");
        pelvoTroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClickBookDco();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = fragment;
        // A second call finds fragment already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        // After this, the fragment's bound view fields are null, so fragment code that runs after
        // onDestroyView must not use them.
        target.scrollViewHome = null;
        target.recyclerViewSymptom = null;
        target.recyclerViewSymptomPopularTest = null;
        target.bannerViewPager = null;
        target.searchSymptom = null;
        target.showAllCategory = null;
        target.showAllPopular = null;
        target.categoryText = null;
        target.popularText = null;
        target.gradientBckView = null;
        target.motionLayoutHome = null;
        target.footerEdgeView = null;
        target.btnCallHelplineExtended = null;

        // Removing the listeners stops a late click from reaching the fragment through this
        // binding.
        showAllCategoryView.setOnClickListener(null);
        showAllCategoryView = null;
        showAllPopularView.setOnClickListener(null);
        showAllPopularView = null;
        faqsView.setOnClickListener(null);
        faqsView = null;
        floatingMenuView.setOnClickListener(null);
        floatingMenuView = null;
        pelvoTroView.setOnClickListener(null);
        pelvoTroView = null;
    }
}
