/*
 * Builds the home dashboard. onCreate fills a four-tile list. onCreateView sets the orientation,
 * injects the presenter, binds the views, picks a horizontal row on tablets or a two-column grid
 * otherwise, and starts a store purchase query. onResume reloads the package rows, puts a resume
 * tile in front while a lesson is stored, and sets the last tile to login or logout before
 * redrawing. The adapter shares the tile list and calls logout here, which unmarks priced packages
 * and then queries the store again.
 */
package com.galreren.scilla.clo_android.dashboard;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.AboutUs;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.inapppurchase.IabHelper;
import com.galreren.scilla.clo_android.inapppurchase.Purchase;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;
import com.galreren.scilla.clo_android.root.App;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.GridSpacingItemDecoration;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DashBoardFragment extends Fragment implements DashBoardFragmentMVP.View {

    @Inject
    DashBoardFragmentMVP.Presenter presenter;

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.setting_button)
    ImageView settingButton;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.dashboard_recyclerview)
    RecyclerView dashboardRecyclerview;
    Unbinder unbinder;

    /**
     * The hosting activity, cast in onCreate; under any activity other than MainActivity that cast
     * throws ClassCastException.
     */
    private MainActivity context;
    private ArrayList<DashBoardDataModel> dashBoardDataModels;
    private DashBoardAdapter dashboardAdapter;
    private Menu menu;
    private UtilityClass utilityClass;
    /**
     * The billing helper is recreated on each onCreateView and used by getPurchaseList, whose
     * callback returns early if this is null.
     */
    public IabHelper mHelper;
    private List<Purchase> productList;
    /**
     * Package rows reloaded on every onResume and read by logout to decide which packages to
     * unmark.
     */
    private List<PackageTable> packageTables = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = (MainActivity) getActivity();
        utilityClass = new UtilityClass(context);
        // The tile list is built once per fragment instance, so a recreated view reuses the same
        // list and its earlier edits.
        loadData();
    }

    /**
     * Tiles start in a fixed order with login at index 3, and the adapter's click cases depend on
     * that order.
     */
    private void loadData() {
        dashBoardDataModels = new ArrayList<>();
        dashBoardDataModels.add(0, new DashBoardDataModel(getResources().getString(R.string.dash_lesson), "img_new_lesson"));
        dashBoardDataModels.add(1, new DashBoardDataModel(getResources().getString(R.string.dash_vocabulary), "img_review"));
        dashBoardDataModels.add(2, new DashBoardDataModel(getResources().getString(R.string.dash_flashcard), "img_flashcards"));
        dashBoardDataModels.add(3, new DashBoardDataModel(getResources().getString(R.string.dash_login), "img_login"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        mHelper = new IabHelper(context, Constant.GOOGLE_BILLING_LICENCE_KEY);
        if (getActivity() != null) {
            // The is_tablet string is parsed with Boolean.valueOf, so only "true", in any case,
            // counts as tablet. Tablets are locked to landscape and everything else to portrait.
            if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        ((App)context.getApplication()).getComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        // The adapter gets this same list and the menu stored by newInstance, which may be null.
        dashboardAdapter = new DashBoardAdapter(context, dashBoardDataModels, menu, this);

        // The same flag picks one horizontal row on tablets. Other devices get a two-column grid
        // with spacing 30 that includes the outer edges.
        if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            dashboardRecyclerview.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            int spanCount = 2; // 2 columns
            int spacing = 30;
            boolean includeEdge = true;
            dashboardRecyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
            dashboardRecyclerview.setLayoutManager(layoutManager);
        }

        dashboardRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dashboardRecyclerview.setAdapter(dashboardAdapter);
        settingButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        aboutUs.setVisibility(View.VISIBLE);
        // Started as soon as the view exists, so owned items reach the package table without
        // waiting for a logout.
        getPurchaseList();
        return view;
    }


    /**
     * Only instances built here carry a menu; one made with the plain constructor keeps menu null,
     * which the adapter checks for.
     */
    public static Fragment newInstance(Menu menu) {
        DashBoardFragment fragment = new DashBoardFragment();
        fragment.menu = menu;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is injected in onCreateView, which runs before onResume, so it is non-null
        // here.
        presenter.setView(this);
        packageTables.clear();
        // A null result leaves packageTables empty instead of throwing.
        if(presenter.getPackageTableData() != null) {
            packageTables.addAll(presenter.getPackageTableData());
        }
        // While a lesson is stored, a resume tile goes in front unless tile 0's header already
        // equals that literal, making five tiles.
        if (utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) != -1) {
            if (!dashBoardDataModels.get(0).getHeaderName().equals("Resume Lesson:")) {
                dashBoardDataModels.add(0, new DashBoardDataModel(getResources().getString(R.string.dash_resume_lesson), "img_resume_lesson"));
            }
        }
        // The login tile is the last one: index 3 with four tiles and index 4 with five. Lists of
        // any other size are left unchanged.
        if (utilityClass.getPreferenceBooleanData(Constant.PRE_LOGIN_KEY)) {
            if(dashBoardDataModels.size() == 4) {
                dashBoardDataModels.get(3).setHeaderName(context.getResources().getString(R.string.logout_from_account));
                dashBoardDataModels.get(3).setImageIcon("img_logout");
            } else if (dashBoardDataModels.size() == 5) {
                dashBoardDataModels.get(4).setHeaderName(context.getResources().getString(R.string.logout_from_account));
                dashBoardDataModels.get(4).setImageIcon("img_logout");
            }
        } else {
            if(dashBoardDataModels.size() == 4) {
                dashBoardDataModels.get(3).setHeaderName(getResources().getString(R.string.dash_login));
                dashBoardDataModels.get(3).setImageIcon("img_login");
            } else if (dashBoardDataModels.size() == 5) {
                dashBoardDataModels.get(4).setHeaderName(getResources().getString(R.string.dash_login));
                dashBoardDataModels.get(4).setImageIcon("img_login");
            }
        }

        context.bottomNavigation.setVisibility(View.GONE);
        // Redraws every row so the inserted tile and the login or logout text show.
        dashboardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a fresh unbinder is created on the next onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.about_us)
    public void onAboutUsClicked() {
        Intent aboutUsIntent = new Intent(context, AboutUs.class);
        startActivity(aboutUsIntent);
    }

    /**
     * Called by the adapter's login tile before it clears the login flag. The stored purchase
     * string is split on commas. For each entry, every package priced above 0 whose bundle ID
     * differs from that entry is passed to unBuyPackageTable. With stored "a" and priced packages
     * a and b, only b is passed. An empty stored string splits into one empty entry.
     */
    public void logout() {
        String[] split = utilityClass.getPreferenceStringData(Constant.PRE_BUY_PACKAGE_FROM_PLAY).split(",");
        for(int i=0; i<split.length; i++) {
            for(int j=0; j<packageTables.size(); j++) {
                if(packageTables.get(j).getAndroidPrice() > 0) {
                    if(!packageTables.get(j).getAndroidBundleID().equals(split[i])) {
                        CLORoomDatabase.getInstance(context).packageTableDao().unBuyPackageTable(packageTables.get(j).getAndroidBundleID());
                    }
                }
            }
        }
        // The download service is stopped only while the fragment is still attached to an
        // activity.
        if (getActivity() != null) {
            ((MainActivity)getActivity()).stopDownloadService();
        }
        // The store is then queried again, and each owned SKU is passed to updatePackageTable when
        // the result arrives.
        getPurchaseList();
    }

    /**
     * Queries the store inventory asynchronously and passes each purchase's SKU to
     * updatePackageTable. A null helper, a failed result, or a null inventory or purchase list
     * ends the callback with no database change, and an exception thrown while starting the query
     * is caught and dropped.
     */
    public void getPurchaseList() {
        try {
            mHelper.queryInventoryAsync(true, (result, inventory) -> {
                if (mHelper == null) return;
                if (result.isFailure()) {
                    return;
                }
                if (inventory != null) {
                    productList = inventory.getAllPurchases();
                    if (productList != null) {
                        for (int i = 0; i < productList.size(); i++) {
                            CLORoomDatabase.getInstance(context).packageTableDao().updatePackageTable(productList.get(i).getSku());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }

    }
}
