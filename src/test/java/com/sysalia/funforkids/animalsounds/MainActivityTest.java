/*
 * Robolectric tests of MainActivity: the animal grid filled from the database on first launch, the
 * sound played when a picture is tapped, the banner across the lifecycle, and the share and like
 * menu items. The RecyclerView puts item i in column i modulo the span count, so a walk of its
 * view tree runs column by column. CardView_AppListTest also uses the helpers find and names.
 */
package com.sysalia.funforkids.animalsounds;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Every view with the given id below root, in layout order. */
    static List<View> find(View root, int id) {
        // Pre-order walk: the root is checked before its children, so a match comes before any
        // match nested in it; a plain View ends the recursion.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static List<String> names(View root, int id) {
        List<String> names = new ArrayList<>();
        for (View v : find(root, id)) {
            names.add(((TextView) v).getText().toString());
        }
        return names;
    }

    /** Where the card of the named animal starts, across the window. */
    private static int x(View grid, String animal) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the name, ignoring case; only the first match is used,
        // so of the two leopard cards the earlier one counts.
        grid.findViewsWithText(found, animal, View.FIND_VIEWS_WITH_TEXT);
        int[] location = new int[2];
        ((View) found.get(0).getParent()).getLocationInWindow(location);
        return location[0];
    }

    @Test
    public void firstLaunchShowsEveryRowAsCardInTwoColumnsAndLaterLaunchAddsNone() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.recyclerView_animalList);
        List<String> shown = names(grid, R.id.txtvAnimalName);

        assertEquals(69, shown.size());
        List<String> stored = new ArrayList<>();
        for (AnimalSound row : new MyDBHandler(activity, null, null, 1).GET_ANIMAL_SOUND_LIST()) {
            stored.add(row.getAnimal());
        }
        // Both lists are sorted because tree order is column by column, not row order: with two
        // columns it lists rows 0, 2, 4 and so on before 1, 3, 5.
        Collections.sort(stored);
        Collections.sort(shown);
        assertEquals(stored, shown);
        // Equal names are not merged: two rows named leopard give two cards.
        assertEquals(2, Collections.frequency(shown, "leopard"));
        // The first three rows fill two side-by-side columns.
        assertNotEquals(x(grid, "baboon"), x(grid, "dog_bark"));
        // The test expects baboon, dog_bark and alligator as rows 0, 1 and 2: rows 0 and 2 both
        // land in column 0 (0 % 2 and 2 % 2), row 1 in column 1.
        assertEquals(x(grid, "baboon"), x(grid, "alligator"));

        // A second launch must add no rows, or the count would pass 69.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(69, find(again.findViewById(R.id.recyclerView_animalList), R.id.txtvAnimalName).size());
    }

    @Test
    public void bannerFollowsTheActivityLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(controller.get().adView);
        // Each step drives the activity's handling of the banner; the test passes as long as none
        // of them throws.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void tappingPicturePlaysItsSoundAndReleasesThePreviousPlayer() {
        // Every source gets a 300 ms duration and no preparation delay, so a started player
        // completes once the main looper has run 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.recyclerView_animalList);
        List<View> pictures = find(grid, R.id.imgvAnimalPic);
        // Because the walk goes column by column, the first two cards found are rows 0 and 2, both
        // in the left column.
        assertEquals(asList("baboon", "alligator"), names(grid, R.id.txtvAnimalName).subList(0, 2));

        pictures.get(0).performClick();
        MediaPlayer first = activity.CardAdapter.mpv;
        assertEquals(R.raw.baboon, shadowOf(first).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

        // Tapping a second picture is expected to release the first player, END being the state
        // after release, and to start a new one.
        pictures.get(1).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.alligator, shadowOf(activity.CardAdapter.mpv).getSourceResId());
        MediaPlayer second = activity.CardAdapter.mpv;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(second).getState());

        // After the full 300 ms the second player has completed and is expected to be released as
        // well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void shareOffersPlainTextThroughAChooser() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Animal Sounds", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Check out this awesome Animal Sound app - https://play.google.com/store/apps/details?id=com.sysalia.funforkids.animalsounds ",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void likeOpensMarketElseWebElseToasts() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded, which is what drives the fallbacks.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String market = "market://details?id=com.sysalia.funforkids.animalsounds";
        String web = "https://play.google.com/store/apps/details?id=com.sysalia.funforkids.animalsounds";

        shadowOf(activity).clickMenuItem(R.id.like);
        assertEquals("Could not open Google Play Store, please install the google play app.", ShadowToast.getTextOfLatestToast());

        handle(web);
        shadowOf(activity).clickMenuItem(R.id.like);
        assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());

        // The web URI still resolves, so opening the market URI now shows that it is tried first.
        handle(market);
        shadowOf(activity).clickMenuItem(R.id.like);
        assertEquals(Uri.parse(market), shadowOf(activity).getNextStartedActivity().getData());
    }

    private static void handle(String uri) {
        // Makes a VIEW intent on exactly this URI resolve to an activity whose package and class
        // names only fill the record.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
