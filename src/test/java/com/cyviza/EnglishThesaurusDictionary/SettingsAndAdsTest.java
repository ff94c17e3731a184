/*
 * Tests the settings path and the ad behaviour on an entries screen. A text size picked in
 * Settings shows on the entries after the screen restarts. Each favourite click advances
 * MyApplication's click counter. Failed ad loads are retried on the main looper with growing
 * delays.
 */
package com.cyviza.EnglishThesaurusDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class SettingsAndAdsTest extends AppTestSupport {

    @Test
    public void textSizeChosenInSettingsShowsOnTheEntries() {
        ActivityController<NameDetailActivity> entries = Robolectric.buildActivity(NameDetailActivity.class,
                wordIntent(NameDetailActivity.class, 1, "happy")).setup();
        shadowOf(entries.get()).clickMenuItem(R.id.action_settings);
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class,
                shadowOf(entries.get()).getNextStartedActivity()).setup().get();
        // Idling lets the preference list bind its rows before row 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settings.getListView().performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Walks from the dialog's custom area to its first child and then to that child's first
        // child, a NumberPicker; any change to the preference's dialog layout breaks this line.
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) picker.getChildAt(0)).setValue(30);
        // The positive button stores the picked value under text_size.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The restart rebinds nothing by itself; entryRow then binds a new row, which reads the
        // stored 30.
        entries.pause().stop().restart().start().resume();
        TextView translation = entryRow(entries.get(), 0).findViewById(R.id.txtTranslation);
        // Expects 30 sp converted to pixels with the display density, within 0.01 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                entries.get().getResources().getDisplayMetrics()), translation.getTextSize(), 0.01f);
    }

    @Test
    public void fourthCountedClickResetsTheClickCounter() {
        NameDetailActivity detail = startWord(NameDetailActivity.class, 1, "happy");
        View favourite = entryRow(detail, 0).findViewById(R.id.chkFav);
        MyApplication app = (MyApplication) detail.getApplication();
        // With MyApplication's threshold of 3, the counter reads 1, 2 and 3 after the first three
        // clicks and is back to 0 after the fourth.
        for (int expected : new int[]{1, 2, 3, 0}) {
            // Clicking the same checkbox toggles fav each time, and every click counts, whichever
            // way it turns the box.
            favourite.performClick();
            assertEquals(expected, app.getClickCounter());
        }
    }

    @Test
    public void failedAdLoadsReloadTheInterstitialWithBackoffCappedAt64Seconds() {
        NameDetailActivity detail = startWord(NameDetailActivity.class, 1, "happy");
        // The banner container must hold a MaxAdView as its first child once setup returns.
        assertTrue(((ViewGroup) detail.findViewById(R.id.bannerAd)).getChildAt(0) instanceof MaxAdView);

        // The interstitial's and the banner's first loads failed (attempts 1 and 2): each reload
        // that runs fails again and waits twice as long as the last.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The expected delays from now are 8, 16, 32 and 64 seconds, then 64 again, so the wait
        // stops doubling at 64 s.
        for (long seconds : new long[]{8, 16, 32, 64, 64}) {
            // Advances the clock exactly to the next scheduled task so that only that reload runs;
            // it fails and schedules the next one.
            looper.idleFor(looper.getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis()));
            // The newest task on the looper is the reload just scheduled, and its distance from
            // the current uptime is the delay under test.
            assertEquals(seconds * 1000, looper.getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        }
    }
}
