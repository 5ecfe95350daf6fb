/*
 * Robolectric test that opens the app list from MainActivity's apps menu item, checks that its
 * cards show every AppData name and description in order, and taps one card to check which store
 * search it starts.
 */
package com.sysalia.funforkids.animalsounds;

import static org.junit.Assert.assertEquals;
import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardView_AppListTest {

    @Test
    public void appsMenuListsEveryAppAndTappingACardSearchesTheStoreForIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.apps);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CardView_AppList.class.getName(), started.getComponent().getClassName());

        // Building with the captured intent starts the list the way the menu did; setup runs
        // create, start and resume.
        CardView_AppList apps = Robolectric.buildActivity(CardView_AppList.class, started).setup().get();
        View list = apps.findViewById(R.id.recyclerView_appList);
        // With one column every card sits in adapter order, so the texts match the arrays index by
        // index.
        assertEquals(asList(AppData.nameArray), MainActivityTest.names(list, R.id.txtvAppName));
        assertEquals(asList(AppData.descArray), MainActivityTest.names(list, R.id.txtvAppDesc));

        // Two parents up from the fourth name is taken as the card; the listener finds a position
        // only if this is the item view itself, since the RecyclerView looks positions up by
        // indexOf.
        View card = (View) MainActivityTest.find(list, R.id.txtvAppName).get(3).getParent().getParent();
        card.performClick();
        Intent search = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/search?q=Math%20Tap%20-%20Brain%20Teasers%20%26%20Math%20Quiz"),
                search.getData());
    }
}
