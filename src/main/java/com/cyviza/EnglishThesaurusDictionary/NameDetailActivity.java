/*
 * Shows the entries for one name, picked by the id and title in the launching Intent, in a list
 * with a banner ad and an interstitial ad. onCreate creates both ads, reads the extras, fills the
 * toolbar and then starts the loader. The order matters because onCreateLoader reads nameId, so
 * the extras must be read before initLoader. The loader's results feed NameDetailAdapter, which is
 * created on the first result and refilled after that. Both ads report to this activity, so the
 * load callbacks and retryAttempt serve them together, while retries and reloads always target the
 * interstitial.
 */
package com.cyviza.EnglishThesaurusDictionary;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cyviza.EnglishThesaurusDictionary.adapter.NameDetailAdapter;
import com.cyviza.EnglishThesaurusDictionary.loader.NameDetailLoader;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.grantland.widget.AutofitTextView;

public class NameDetailActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<NameItem>> , MaxAdListener, MaxAdViewAdListener {
    private NameDetailAdapter adapter;

    private ListView listView;
    private int nameId;

    private String nameTitle;
    private Toolbar toolbar;
    private TextView my_toolbar_name_id;
    private AutofitTextView my_autofit_toolbar_title;

    /**
     * Counts load failures since the last successful load and sets the retry delay. Because the
     * banner shares this listener, a banner load also resets it.
     */
    private int retryAttempt;

    private final Handler retryHandler = new Handler();

    private MaxInterstitialAd interstitialAd;

    private MaxAdView adView;

    private final String TAG = "DetailActivity";

    MyApplication globalMyApp;

    /**
     * The threshold is read once in onCreate. The counter lives in MyApplication and is copied in
     * on each showInterstitialAd call, so it is shared across activities.
     */
    int globalClickCounter, globalClickThreshold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_detail);

        globalMyApp = ((MyApplication) getApplicationContext());
        globalClickThreshold = globalMyApp.getClickThreshold();

        loadInterstitialAd();
        loadBannerAd();

        toolbar = findViewById(R.id.my_detail_action_bar);
        my_toolbar_name_id = findViewById(R.id.txtReference_duaDetail);
        my_autofit_toolbar_title = findViewById(R.id.dua_detail_autofit_actionbar_title);
        View view = findViewById(R.id.view_toolbar_shadow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.duaDetailListView);
        Bundle bundle = getIntent().getExtras();

        // The launching Intent must carry extras. If "name_id" is missing, getInt returns 0 and
        // that id is what the loader queries.
        nameId = bundle.getInt("name_id");
        nameTitle = bundle.getString("name_title");

        my_toolbar_name_id.setText(Integer.toString(nameId));
        my_autofit_toolbar_title.setText(nameTitle);

        setTitle("");

        // The separate shadow view is only shown below API 21.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            view.setVisibility(View.GONE);
        }

        // Kick off the loader
        getSupportLoaderManager().initLoader(0, null, this);
    }

    void loadBannerAd() {
        // Programmatically create and add the banner view
        adView = new MaxAdView("d57d10429d5d23e2", this);
        adView.setListener(this);

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The banner is as wide as its parent, and its height comes from a dimension resource,
        // applied as FrameLayout params inside the RelativeLayout container.
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adView.setBackgroundColor(getResources().getColor(R.color.transparent));

        RelativeLayout rootView = this.findViewById(R.id.bannerAd);
        rootView.addView(adView);

        // Load the ad
        adView.loadAd();
    }

    void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("48b5805042dab61e", this );
        interstitialAd.setListener(this);

        // Load the first ad
        interstitialAd.loadAd();
    }

    /**
     * Fires for both the banner and the interstitial, and either one clears the backoff.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // An ad failed to load; retry the interstitial with exponentially higher delays, up to a maximum delay of 64 seconds

        retryAttempt++;
        // Worked example: on attempt 1 the delay is 2^1 = 2 s (2000 ms), on attempt 3 it is 8 s,
        // and from attempt 6 on it stays at 2^6 = 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Runs on the looper of the thread that created the activity, the main thread.
        // The interstitial is reloaded whichever ad failed.
        retryHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Ad failed to display; load the next ad.
        interstitialAd.loadAd();
    }

    /**
     * Reloading after each dismissal keeps an interstitial ready for the next showInterstitialAd
     * or settings click.
     */
    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
    }


    /**
     * Shows an ad only when the show_interstitial_ad string is "1". With a threshold of 3, calls
     * move the counter 0→1→2→3, and the fourth call shows the ad if it is ready. The counter is
     * reset to 0 even when no ad was ready, so that chance is skipped.
     */
    public void showInterstitialAd() {

        if(getResources().getString(R.string.show_interstitial_ad).equals("1")) {

            globalClickCounter = globalMyApp.getClickCounter();
            if(globalClickCounter>=globalClickThreshold) {
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                globalMyApp.setClickCounter(0);
            }
            else{
                globalMyApp.setClickCounter(globalClickCounter+1);
            }
        }
    }

    @Override
    public void onAdExpanded(final MaxAd ad) { }

    @Override
    public void onAdCollapsed(final MaxAd ad) { }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    @Override
    public void onAdClicked(final MaxAd ad) { }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pending retry runnables are removed before the interstitial is destroyed, so none of
        // them can call loadAd on a destroyed ad.
        retryHandler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dua_detail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Open Settings activity
            startActivity(new Intent(this, PreferencesActivity.class));

            // Opening settings shows a ready interstitial directly, without checking the click
            // counter or the resource flag.
            if(interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<List<NameItem>> onCreateLoader(int i, Bundle bundle) {

        // The loader uses id 0 and fetches the items for nameId.
        return new NameDetailLoader(this, nameId);

    }

    @Override
    public void onLoadFinished(Loader<List<NameItem>> loader, List<NameItem> entries) {

        // The first result builds the adapter with the title, and later results only swap in the
        // data.
        if (adapter == null) {

            adapter = new NameDetailAdapter(this, entries,
                    nameTitle);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(entries);
        }

    }

    @Override
    public void onLoaderReset(Loader<List<NameItem>> loader) {

        if (adapter != null) {
            // Passing null empties the list, since the adapter is expected to report zero rows for
            // a null list.
            adapter.setData(null);
        }

    }
}
