/*
 * Builds a shopping home screen from four presenters started in onCreate: a timed image slider
 * with page dots, a two-column product grid, a two-row horizontal category grid and a vertical
 * list of category product rows. Each presenter reports back through the view callbacks here, and
 * all four share one progress dialog that their start and stop callbacks show and dismiss. Slide
 * URLs collected in onECOSlideListReqData are read by the page listener and prepareDots, and a
 * Timer started there pages the slider until onDestroy cancels it. The cart count is reread from
 * the local database on each resume and gates opening checkout, while a logged-in session enables
 * the navigation drawer, whose items open member screens or log out and restart this screen.
 */
package com.alvaDex.artificial_soft.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.BridgeDatabaseAdapter;
import com.alvaDex.artificial_soft.adapter.CustomPagerAdapter;
import com.alvaDex.artificial_soft.adapter.DynamicRecyclerMainAdapter;
import com.alvaDex.artificial_soft.adapter.EcommerceCategoryAdapter;
import com.alvaDex.artificial_soft.adapter.EcommerseProductAdapter;
import com.alvaDex.artificial_soft.interfaces.OnEcoHomeCategoryListView;
import com.alvaDex.artificial_soft.interfaces.OnEcoHomeCategoryProductView;
import com.alvaDex.artificial_soft.interfaces.OnEcoHomeProductListView;
import com.alvaDex.artificial_soft.interfaces.OnEcoSlideListView;
import com.alvaDex.artificial_soft.interfaces.OnHomeCategoryListener;
import com.alvaDex.artificial_soft.interfaces.OnShoppingItemClickListener;
import com.alvaDex.artificial_soft.model.ECOShoppingHomeCategoryListModel;
import com.alvaDex.artificial_soft.model.ECOShoppingProductListModel;
import com.alvaDex.artificial_soft.model.ECOShoppingSlideDataListModel;
import com.alvaDex.artificial_soft.model.EcoCartListModel;
import com.alvaDex.artificial_soft.model.HomeCategoryListModel;
import com.alvaDex.artificial_soft.presenters.ECOSlidelistPresenter;
import com.alvaDex.artificial_soft.presenters.EcoHomeCategoryPresenter;
import com.alvaDex.artificial_soft.presenters.EcoHomeCategoryProductPresenter;
import com.alvaDex.artificial_soft.presenters.EcoHomeProductsPresenter;
import com.alvaDex.artificial_soft.presenters.ZoomOutTransformation;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the callback interfaces of the presenters it creates plus the item-click,
 * category-click and drawer-selection interfaces, so every data response and user click on this
 * screen lands in a method of this class.
 */
public class EcommerceShoppingActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoSlideListView, OnEcoHomeProductListView, OnEcoHomeCategoryListView, OnHomeCategoryListener, NavigationView.OnNavigationItemSelectedListener, OnEcoHomeCategoryProductView {

    private CustomPagerAdapter customPagerAdapter;
    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    private RecyclerView ecoCategoryRecyclerView;
    private NestedScrollView scrollView;
    private RecyclerView shoppingRecyclerView;
    MaterialDialog dialog;
    ECOSlidelistPresenter ecoSlidelistPresenter;
    EcoHomeProductsPresenter ecoHomeProductsPresenter;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Next pager page the slide show moves to; it is post-incremented on each tick, so it always
     * runs one ahead of the page just shown.
     */
    private int currentPosition = 0;
    /**
     * Absolute slide image URLs. Its size sets the number of dots and the modulo in the page
     * listener. It is only ever appended to, never cleared.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    /**
     * Set by createSlideShow and cancelled in onDestroy; it stays null when no slide response has
     * arrived.
     */
    private Timer timer;
    private EcommerseProductAdapter productAdapter;
    private ConstraintLayout contextView;
    private int categoryCount = 0;
    private TextView ecoProductCartCount;
    private TextView loginText;
    private ImageView loginButton;
    private AppSessionManager appSessionManager;
    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;
    private RecyclerView homeCategoryProductRecycler;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private DynamicRecyclerMainAdapter productCategoryAdapter;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;
    /**
     * Created in onCreate and filled and shown by adPopupDialog.
     */
    private Dialog popUpAdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping);

        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        loginButton = findViewById(R.id.loginButton);
        loginText = findViewById(R.id.loginText);
        homeCategoryProductRecycler = findViewById(R.id.homeCategoryProductRecycler);
        popUpAdDialog = new Dialog(this);

        dbAdapter = new BridgeDatabaseAdapter(this);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark2));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(toolbar);
        // An empty title keeps the toolbar from showing the activity label next to the custom
        // toolbar content.
        getSupportActionBar().setTitle("");

        appSessionManager = new AppSessionManager(this);
        // The drawer toggle, listener and header are set up only for a logged-in session;
        // otherwise the toolbar shows no drawer toggle and the login button and text stay visible.
        if (appSessionManager.isLoggedIn()) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            loginButton.setVisibility(View.GONE);
            loginText.setVisibility(View.GONE);
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            navigationView.setItemIconTintList(null);
            View headerView = navigationView.inflateHeaderView(R.layout.nav_header_main);

            CircleImageView imageView_profile = headerView.findViewById(R.id.imageView_profile);
            TextView textView_profileUserName = headerView.findViewById(R.id.textView_profileUserName);
            TextView textView_profileFullName = headerView.findViewById(R.id.textView_profileFullName);

            // The stored profile path is relative and gets BASE_URL in front of it. The default
            // image shows while loading and when the load fails.
            Glide.with(this).load(ApiUtils.BASE_URL + appSessionManager.getUserDetails().get("profileImageURL")).apply(new RequestOptions().error(R.drawable.profile_default_img).placeholder(R.drawable.profile_default_img).fitCenter()).into(imageView_profile);

            textView_profileFullName.setText(appSessionManager.getUserDetails().get("userFullName"));
            textView_profileUserName.setText(appSessionManager.getUserDetails().get("UserName"));
        }
        // The shared loading dialog is built before the presenters below are started, since their
        // start-loading callbacks call show on it. It is not cancelable, so it stays up until a
        // stop-loading callback dismisses it.
        dialog = new MaterialDialog.Builder(EcommerceShoppingActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        ecoSlidelistPresenter.ecoSlideListDataResponse();


        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse();

        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse();

        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter(this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts();
        // With nested scrolling off, the product grid scrolls with the outer NestedScrollView
        // instead of scrolling on its own.
        shoppingRecyclerView.setNestedScrollingEnabled(false);
        // Let the scroll view take focus before its children
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The lit dot is the selected page's slide, as pages cycle through the slides: with
                // 3 slides, pages 0,1,2,3 light dots 0,1,2,0.
                prepareDots(position % ecoImageLink.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The ad pop-up is shown on every creation of this activity, including the restart after
        // logout.
        adPopupDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is reloaded on every resume so items added on the detail or checkout screens
        // show when the user returns. The label holds the number of cart rows.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the slide show, so that it no longer runs and posts for a screen that is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Advances the slider on a timer. TimerTask runs on the Timer's own thread, so each tick posts
     * the runnable to a Handler that binds to the looper of the thread calling this method. The
     * pager can only be touched on the main thread, so this must be called there. The first tick
     * comes after 250 ms and then one every 3500 ms: pages 0, 1, 2 and so on, with the dots
     * following through the page listener.
     */
    public void createSlideShow() {
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The counter resets before it could pass Integer.MAX_VALUE and overflow to a
                // negative page index.
                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }
                sliderViewPager.setCurrentItem(currentPosition++, true);
            }
        };
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);
    }

    /**
     * Rebuilds the whole dot row on each call, with one ImageView per slide URL. Only the dot
     * whose index equals currentItm gets the active drawable, so an index outside the list leaves
     * all dots inactive.
     */
    public void prepareDots(int currentItm) {
        if (dotLayout.getChildCount() > 0) {
            dotLayout.removeAllViews();
        }
        ImageView dot[] = new ImageView[ecoImageLink.size()];
        for (int i = 0; i < ecoImageLink.size(); i++) {
            dot[i] = new ImageView(this);
            if (i == currentItm) {
                dot[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_active_dot));
            } else {
                dot[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_inactive_dot));
            }
            //for dots spaces...........
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so dots are spaced 4 px on each side regardless of screen
            // density.
            layoutParams.setMargins(4, 0, 4, 0);
            dotLayout.addView(dot[i], layoutParams);
        }
    }

    @Override
    public void ShoppingItemOnClick(String prodID) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", prodID);
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {
        // The count is parsed back from the label that onResume wrote, so checkout opens only
        // while the cart holds at least one row. An empty cart leaves the user on this screen.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            startActivity(new Intent(this, EcoCartCheckOutActivity.class));
        }

    }

    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> eco_shopping_slideList) {
        if (eco_shopping_slideList.size() > 0) {
            for (int i = 0; i < eco_shopping_slideList.size(); i++) {
                ecoImageLink.add(ApiUtils.BASE_URL + eco_shopping_slideList.get(i).getImage());
            }
        }
        ZoomOutTransformation transform = new ZoomOutTransformation();
        customPagerAdapter = new CustomPagerAdapter(this, ecoImageLink);
        // The true argument draws pages in reverse order, so the transformed pages overlap as
        // ZoomOutTransformation expects.
        sliderViewPager.setPageTransformer(true, transform);
        sliderViewPager.setAdapter(customPagerAdapter);
        // Lights dot 0, the slide of the first page.
        prepareDots(0);
        createSlideShow();
    }

    @Override
    public void onECOSlideListStartLoading() {
        dialog.show();
    }


    @Override
    public void onECOSlideListStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onECOSlideListShowMessage(String message) {
        showSnackBar(message);
    }

    //to go EcoSearchProductActivity
    public void ecoSearchProducts(View view) {
        startActivity(new Intent(this, EcoSearchProductActivity.class));
    }

    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoHomeProductList) {
        productAdapter = new EcommerseProductAdapter(this, ecoHomeProductList, this);
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        shoppingRecyclerView.setAdapter(productAdapter);
    }

    @Override
    public void onEcoHomeProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeProductShowMessage(String message) {
        showSnackBar(message);
    }

    /**
     * The snackbar is anchored to the screen's root ConstraintLayout. Its message view is found by
     * the Material library's snackbar_text id and coloured yellow.
     */
    private void showSnackBar(String snackBarMessage) {
        Snackbar snackbar = Snackbar.make(contextView, snackBarMessage, Snackbar.LENGTH_LONG);
        // Changing message text color
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoHomeCategoryList) {
        EcommerceCategoryAdapter categoryAdapter = new EcommerceCategoryAdapter(this, ecoHomeCategoryList, this);
        ecoCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        ecoCategoryRecyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String message) {
        showSnackBar(message);
    }

    // Pop_up_ad_dialog method...
    public void adPopupDialog() {

        popUpAdDialog.setContentView(R.layout.pop_ad_layout);
        ImageView view = popUpAdDialog.findViewById(R.id.dismiss_ad);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpAdDialog.dismiss();
            }
        });

        Objects.requireNonNull(popUpAdDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onHomeCategoryListener(String catID) {
        Intent intent = new Intent(this, EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category", catID);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            // Already on the home screen
        } else if (id == R.id.nav_acc) {
            Intent accInt = new Intent(EcommerceShoppingActivity.this, MemberReportLoadActivity.class);
            accInt.putExtra("FRGID", "03");
            startActivity(accInt);
        } else if (id == R.id.nav_withdraw) {
            Intent accInt = new Intent(EcommerceShoppingActivity.this, MemberFormLoadActivity.class);
            accInt.putExtra("FRGID", "03");
            startActivity(accInt);
        } else if (id == R.id.nav_withdraw_report) {
            Intent accInt = new Intent(EcommerceShoppingActivity.this, MemberReportLoadActivity.class);
            accInt.putExtra("FRGID", "05");
            startActivity(accInt);
        } else if (id == R.id.nav_generation) {
            Intent accInt = new Intent(EcommerceShoppingActivity.this, MemberReportLoadActivity.class);
            accInt.putExtra("FRGID", "04");
            startActivity(accInt);
        } else if (id == R.id.nav_profile) {
            Intent accInt = new Intent(EcommerceShoppingActivity.this, MemberReportLoadActivity.class);
            accInt.putExtra("FRGID", "06");
            startActivity(accInt);
        } else if (id == R.id.nav_orderList) {
            Intent accInt = new Intent(EcommerceShoppingActivity.this, MemberReportLoadActivity.class);
            accInt.putExtra("FRGID", "07");
            startActivity(accInt);
        } else if (id == R.id.nav_paymentSettings) {
            Intent accInt = new Intent(EcommerceShoppingActivity.this, MemberReportLoadActivity.class);
            accInt.putExtra("FRGID", "08");
            startActivity(accInt);

        } else if (id == R.id.nav_logout) {
            // After the session is cleared, this activity finishes and starts a fresh copy of
            // itself, so onCreate runs again in the logged-out state. That hides the drawer toggle
            // and shows the login button, with a fade between the two.
            appSessionManager.logoutUser();
            finish();
            startActivity(new Intent(this, EcommerceShoppingActivity.class));
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        }
        // The drawer is closed for every selected item, and true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public void logIn(View view) {
        // The check avoids opening login for a session that is already active, even though the
        // button is hidden in that case.
        if (!appSessionManager.isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoHomeCategoryListModels) {
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(this, ecoHomeCategoryListModels);
        homeCategoryProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        homeCategoryProductRecycler.setAdapter(dynamicRecyclerMainAdapter);

    }

    @Override
    public void onEcoHomeCategoryProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryProductShowMessage(String message) {
        // Unlike the other presenters, messages from this one appear as a short Toast instead of
        // the yellow snackbar. The string concatenation turns a null message into the text "null".
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();

    }
}
