/*
 * Runs the main screen: a child-directed banner ad above a two-column grid of animal cards read
 * from the local database. onCreate seeds the database in two batches, each guarded by its own
 * preference flag so that a completed batch is not inserted again. Only then does it load every
 * stored row into a new AnimalListAdapter, so a first launch already shows all animals. The
 * options menu shares a text message, opens the app's store page with a web fallback, or opens
 * CardView_AppList. The banner is paused, resumed and destroyed along with the activity.
 */
package com.sysalia.funforkids.animalsounds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Banner view from the layout; the lifecycle methods below forward pause, resume and destroy
     * to it when it is not null.
     */
    AdView adView;
    AdRequest adRequest;

    /**
     * Replaced by a new instance in each seeding method and in LoadAnimalSound; every instance
     * opens the same database file.
     */
    MyDBHandler myDBHandler;
    /**
     * Filled from the database by LoadAnimalSound and handed to the adapter by reference.
     */
    public List<AnimalSound> animalSoundList;
    public AnimalListAdapter CardAdapter;
    private RecyclerView mRecyclerView;

    public RecyclerView.LayoutManager mLayoutManager;

    MediaPlayer mpv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adView = findViewById(R.id.adView);
        // Marks the request for child-directed treatment in the ads SDK before it is loaded into
        // the banner.
        adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest);

        mRecyclerView = findViewById(R.id.recyclerView_animalList);
        if(mRecyclerView!=null){
            mRecyclerView.setHasFixedSize(true);
        }
        // Two columns laid out top to bottom; staggered means each column stacks cards by their
        // own heights instead of aligning rows.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);

        // Order matters: both seeding steps insert before LoadAnimalSound reads, so rows added on
        // this launch appear in the list shown now.
        AddAnimals();
        AddAnimals_V2();
        LoadAnimalSound();
    }

    private void AddAnimals() {
        //Checking if we opened this app for the first time

        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key reads as false, so a fresh install runs this block; the flag becomes true
        // only after every insert below.
        if(!mySharedPreferences.getBoolean("firstTime_adding_animals", false)){
            // A handler is created only when seeding is needed; MyDBHandler ignores every
            // constructor argument except the context.
            myDBHandler = new MyDBHandler(getApplicationContext(), null,null,1);

            //Adding 35 animals
            AnimalSound part1 = new AnimalSound("baboon","wild");
            // The first argument is the resource name AnimalListAdapter uses for both the drawable
            // and the raw sound, so dog_bark needs both resources. The second goes into the type
            // column, which the adapter does not read.
            AnimalSound part2 = new AnimalSound("dog_bark","pet");
            AnimalSound part3 = new AnimalSound("alligator","wild");
            AnimalSound part4 = new AnimalSound("bat","bird");
            AnimalSound part5 = new AnimalSound("bear_roar","wild");

            AnimalSound part6 = new AnimalSound("camel","pet");
            AnimalSound part7 = new AnimalSound("cat","pet");
            AnimalSound part8 = new AnimalSound("cat_baby","pet");
            AnimalSound part9 = new AnimalSound("cheetah","wild");
            AnimalSound part10 = new AnimalSound("chicken","pet");

            AnimalSound part11 = new AnimalSound("cow","pet");
            AnimalSound part12 = new AnimalSound("elephant","pet");
            AnimalSound part13 = new AnimalSound("fox","wild");
            AnimalSound part14 = new AnimalSound("frog","wild");
            AnimalSound part15 = new AnimalSound("goat","pet");

            AnimalSound part16 = new AnimalSound("guinea_pig","wild");
            AnimalSound part17 = new AnimalSound("hippo","wild");
            AnimalSound part18 = new AnimalSound("horse","pet");
            AnimalSound part19 = new AnimalSound("howl","wild");
            AnimalSound part20 = new AnimalSound("hyena","wild");

            AnimalSound part21 = new AnimalSound("jaguar","wild");
            AnimalSound part22 = new AnimalSound("leopard","wild");
            AnimalSound part23 = new AnimalSound("lion","wild");
            AnimalSound part24 = new AnimalSound("lynx","wild");
            AnimalSound part25 = new AnimalSound("panther","wild");

            AnimalSound part26 = new AnimalSound("penguin","mammal");
            AnimalSound part27 = new AnimalSound("pig","pet");
            AnimalSound part28 = new AnimalSound("prairie_dog","wild");
            AnimalSound part29 = new AnimalSound("raccoon","wild");
            AnimalSound part30 = new AnimalSound("rhino","wild");

            AnimalSound part31 = new AnimalSound("seal","mammal");
            AnimalSound part32 = new AnimalSound("snake","reptile");
            AnimalSound part33 = new AnimalSound("squirrel","wild");
            AnimalSound part34 = new AnimalSound("tiger","wild");
            AnimalSound part35 = new AnimalSound("zebra","wild");

            // Each call opens the database, inserts one row and closes it again, so the rows get
            // increasing ids in this call order.
            myDBHandler.ADD_ANIMAL_SOUND(part1);
            myDBHandler.ADD_ANIMAL_SOUND(part2);
            myDBHandler.ADD_ANIMAL_SOUND(part3);
            myDBHandler.ADD_ANIMAL_SOUND(part4);
            myDBHandler.ADD_ANIMAL_SOUND(part5);

            myDBHandler.ADD_ANIMAL_SOUND(part6);
            myDBHandler.ADD_ANIMAL_SOUND(part7);
            myDBHandler.ADD_ANIMAL_SOUND(part8);
            myDBHandler.ADD_ANIMAL_SOUND(part9);
            myDBHandler.ADD_ANIMAL_SOUND(part10);

            myDBHandler.ADD_ANIMAL_SOUND(part11);
            myDBHandler.ADD_ANIMAL_SOUND(part12);
            myDBHandler.ADD_ANIMAL_SOUND(part13);
            myDBHandler.ADD_ANIMAL_SOUND(part14);
            myDBHandler.ADD_ANIMAL_SOUND(part15);

            myDBHandler.ADD_ANIMAL_SOUND(part16);
            myDBHandler.ADD_ANIMAL_SOUND(part17);
            myDBHandler.ADD_ANIMAL_SOUND(part18);
            myDBHandler.ADD_ANIMAL_SOUND(part19);
            myDBHandler.ADD_ANIMAL_SOUND(part20);

            myDBHandler.ADD_ANIMAL_SOUND(part21);
            myDBHandler.ADD_ANIMAL_SOUND(part22);
            myDBHandler.ADD_ANIMAL_SOUND(part23);
            myDBHandler.ADD_ANIMAL_SOUND(part24);
            myDBHandler.ADD_ANIMAL_SOUND(part25);

            myDBHandler.ADD_ANIMAL_SOUND(part26);
            myDBHandler.ADD_ANIMAL_SOUND(part27);
            myDBHandler.ADD_ANIMAL_SOUND(part28);
            myDBHandler.ADD_ANIMAL_SOUND(part29);
            myDBHandler.ADD_ANIMAL_SOUND(part30);

            myDBHandler.ADD_ANIMAL_SOUND(part31);
            myDBHandler.ADD_ANIMAL_SOUND(part32);
            myDBHandler.ADD_ANIMAL_SOUND(part33);
            myDBHandler.ADD_ANIMAL_SOUND(part34);
            myDBHandler.ADD_ANIMAL_SOUND(part35);


            //Marking first time app opened
            SharedPreferences.Editor mySharedPreferencesEditor = mySharedPreferences.edit();
            // Written only after all inserts: if the process dies partway, the next launch repeats
            // the whole batch and re-inserts the rows already written.
            mySharedPreferencesEditor.putBoolean("firstTime_adding_animals", true);
            mySharedPreferencesEditor.apply();
            mySharedPreferencesEditor.commit();
        }
    }

    //Adding 34 additional sounds
    private void AddAnimals_V2(){
        // A separate key from the first batch, so an install that already has the first batch
        // still gets this one once, and a new install runs both in the same onCreate.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if(!defaultSharedPreferences.getBoolean("firstTime_adding_animals_2", false)){
            myDBHandler = new MyDBHandler(getApplicationContext(), null,null,1);

            // Same pattern as the first batch: the first string names the drawable and raw
            // resources, and the second is the stored type.
            AnimalSound part1 = new AnimalSound("amazon_macaw","bird");
            AnimalSound part2 = new AnimalSound("bee","bird");
            AnimalSound part3 = new AnimalSound("buffalo","pet");
            AnimalSound part4 = new AnimalSound("bull","pet");
            AnimalSound part5 = new AnimalSound("canary","bird");

            AnimalSound part6 = new AnimalSound("chimp","wild");
            AnimalSound part7 = new AnimalSound("cougar","wild");
            AnimalSound part8 = new AnimalSound("cricket","bird");
            AnimalSound part9 = new AnimalSound("crow","bird");
            AnimalSound part10 = new AnimalSound("donkey","pet");

            AnimalSound part11 = new AnimalSound("duck","bird");
            AnimalSound part12 = new AnimalSound("elk","wild");
            AnimalSound part13 = new AnimalSound("finch","bird");
            AnimalSound part14 = new AnimalSound("gorilla","wild");
            AnimalSound part15 = new AnimalSound("gull","bird");

            AnimalSound part16 = new AnimalSound("lamb","pet");
            AnimalSound part17 = new AnimalSound("lapwing","bird");
            AnimalSound part18 = new AnimalSound("leopard","wild");
            AnimalSound part19 = new AnimalSound("mockingbird","bird");
            AnimalSound part20 = new AnimalSound("mosquito","bird");

            AnimalSound part21 = new AnimalSound("nightingale","bird");
            AnimalSound part22 = new AnimalSound("osprey","bird");
            AnimalSound part23 = new AnimalSound("owl","bird");
            AnimalSound part24 = new AnimalSound("peacock","bird");
            AnimalSound part25 = new AnimalSound("red_parrot","bird");

            AnimalSound part26 = new AnimalSound("yellow_rumped","bird");
            AnimalSound part27 = new AnimalSound("sheep","bird");
            AnimalSound part28 = new AnimalSound("sparrow","bird");
            AnimalSound part29 = new AnimalSound("stellar_jay","bird");
            AnimalSound part30 = new AnimalSound("swallow","bird");

            AnimalSound part31 = new AnimalSound("turkey","bird");
            AnimalSound part32 = new AnimalSound("vulture","bird");
            AnimalSound part33 = new AnimalSound("wolf","wild");
            AnimalSound part34 = new AnimalSound("woodpecker","bird");

            // On a fresh install these rows follow every row of the first batch, since AddAnimals
            // runs first in onCreate.
            myDBHandler.ADD_ANIMAL_SOUND(part1);
            myDBHandler.ADD_ANIMAL_SOUND(part2);
            myDBHandler.ADD_ANIMAL_SOUND(part3);
            myDBHandler.ADD_ANIMAL_SOUND(part4);
            myDBHandler.ADD_ANIMAL_SOUND(part5);

            myDBHandler.ADD_ANIMAL_SOUND(part6);
            myDBHandler.ADD_ANIMAL_SOUND(part7);
            myDBHandler.ADD_ANIMAL_SOUND(part8);
            myDBHandler.ADD_ANIMAL_SOUND(part9);
            myDBHandler.ADD_ANIMAL_SOUND(part10);

            myDBHandler.ADD_ANIMAL_SOUND(part11);
            myDBHandler.ADD_ANIMAL_SOUND(part12);
            myDBHandler.ADD_ANIMAL_SOUND(part13);
            myDBHandler.ADD_ANIMAL_SOUND(part14);
            myDBHandler.ADD_ANIMAL_SOUND(part15);

            myDBHandler.ADD_ANIMAL_SOUND(part16);
            myDBHandler.ADD_ANIMAL_SOUND(part17);
            myDBHandler.ADD_ANIMAL_SOUND(part18);
            myDBHandler.ADD_ANIMAL_SOUND(part19);
            myDBHandler.ADD_ANIMAL_SOUND(part20);

            myDBHandler.ADD_ANIMAL_SOUND(part21);
            myDBHandler.ADD_ANIMAL_SOUND(part22);
            myDBHandler.ADD_ANIMAL_SOUND(part23);
            myDBHandler.ADD_ANIMAL_SOUND(part24);
            myDBHandler.ADD_ANIMAL_SOUND(part25);

            myDBHandler.ADD_ANIMAL_SOUND(part26);
            myDBHandler.ADD_ANIMAL_SOUND(part27);
            myDBHandler.ADD_ANIMAL_SOUND(part28);
            myDBHandler.ADD_ANIMAL_SOUND(part29);
            myDBHandler.ADD_ANIMAL_SOUND(part30);

            myDBHandler.ADD_ANIMAL_SOUND(part31);
            myDBHandler.ADD_ANIMAL_SOUND(part32);
            myDBHandler.ADD_ANIMAL_SOUND(part33);
            myDBHandler.ADD_ANIMAL_SOUND(part34);



            //Marking the second batch as added
            SharedPreferences.Editor mySharedPreferencesEditor = defaultSharedPreferences.edit();
            // Set only once all 34 inserts have run, the same rule as the first batch's flag.
            mySharedPreferencesEditor.putBoolean("firstTime_adding_animals_2", true);
            mySharedPreferencesEditor.apply();
            mySharedPreferencesEditor.commit();
        }
    }

    public void LoadAnimalSound() {
        // Builds a new adapter over every stored row; calling this again replaces the list and
        // adapter rather than updating them.
        myDBHandler = new MyDBHandler(getApplicationContext(), null, null, 1);
        // Reads every row; an empty table gives an empty list and so an empty grid.
        animalSoundList = myDBHandler.GET_ANIMAL_SOUND_LIST();

        CardAdapter = new AnimalListAdapter(animalSoundList);

        mRecyclerView.setAdapter(CardAdapter);
        // Signals that the whole data set changed, so every visible card is rebound.
        CardAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it's present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Compared against the resource ids of the menu inflated above; any id not listed falls
        // through to the superclass.
        int id = item.getItemId();

        switch (id){
            case R.id.share:
                // ACTION_SEND with text/plain lets any app that accepts shared text receive the
                // subject and message, and the chooser asks the user every time.
                Intent intent_share = new Intent(Intent.ACTION_SEND);
                intent_share.setType("text/plain");
                // Apps such as email clients use the subject; the text carries the message
                // together with the store link.
                intent_share.putExtra(Intent.EXTRA_SUBJECT, "Animal Sounds");
                intent_share.putExtra(Intent.EXTRA_TEXT, "Check out this awesome Animal Sound app - https://play.google.com/store/apps/details?id=com.sysalia.funforkids.animalsounds ");
                startActivity(Intent.createChooser(intent_share, "Sharing Option"));
                return true;
            case R.id.like:
                // Tries the store app's market scheme first. If no activity handles it,
                // MyStartActivity returns false and the same intent is retried with the web
                // address, and only if both fail is a toast shown.
                Intent like_intent = new Intent(Intent.ACTION_VIEW);
                //Using market url
                like_intent.setData(Uri.parse("market://details?id=com.sysalia.funforkids.animalsounds"));
                if (!MyStartActivity(like_intent)) {
                    //Using regular url (if open market url was not successful)
                    like_intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sysalia.funforkids.animalsounds"));
                    if (!MyStartActivity(like_intent)) {
                        Toast.makeText(getApplicationContext(), "Could not open Google Play Store, please install the google play app.", Toast.LENGTH_SHORT).show();
                    }
                }return true;
            case R.id.apps:
                // Opens CardView_AppList on top of the main screen.
                Intent apps_Intent = new Intent(this, CardView_AppList.class);
                startActivity(apps_Intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns ActivityNotFoundException into false so the caller can try another address; any other
     * exception still propagates.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try
        {
            startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass call, and in onResume it is resumed before
        // that call; the null checks guard against an unset field.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Destroying the banner here frees its resources when the activity ends; nothing uses
            // it afterward.
            adView.destroy();
        }
        super.onDestroy();
    }
}
