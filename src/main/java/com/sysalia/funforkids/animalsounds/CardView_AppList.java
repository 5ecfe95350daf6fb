package com.sysalia.funforkids.animalsounds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import java.util.ArrayList;

/**
 * Lists the apps of AppData, one card each. Tapping a card opens the store's search for that app.
 */
public class CardView_AppList extends AppCompatActivity {

    public static View.OnClickListener myOnClickListener;
    private RecyclerView recyclerView;
    private ArrayList<DataModel> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_view_app_list);

        // Set before the adapter makes its cards, which all share it.
        myOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped card's position in the list names the app to search for.
                String name = data.get(recyclerView.getChildAdapterPosition(v)).getName();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(name))));
            }
        };

        recyclerView = findViewById(R.id.recyclerView_appList);
        // One span makes the staggered grid a single vertical column of cards.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        data = new ArrayList<>();
        // Each value in id_ must be a valid index into all three AppData arrays, and it decides
        // the order of the cards.
        for (Integer i : AppData.id_) {
            data.add(new DataModel(AppData.nameArray[i], AppData.descArray[i], AppData.drawableArray[i]));
        }
        recyclerView.setAdapter(new CustomAdapter(data));
    }
}
