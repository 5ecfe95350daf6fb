/*
 * Shows each AnimalSound as a card captioned with its animal string. The card's picture and tap
 * sound are resources found by that same string, as a drawable and as a raw file. The adapter gets
 * no Context in its constructor. Instead, each ViewHolder constructor writes its view's context
 * into the shared field, which binding and playback then use, so this relies on RecyclerView
 * creating holders before binding them.
 */
package com.sysalia.funforkids.animalsounds;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AnimalListAdapter extends RecyclerView.Adapter<AnimalListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; its size is the item count and each position indexes straight
     * into it.
     */
    private List<AnimalSound> AnimalList;
    private Context context;

    public static final String My_Pref_Selection = "CurrentSelection";
    SharedPreferences mySharedPreferences;
    MediaPlayer mpv;

    public AnimalListAdapter(List<AnimalSound> animallist) {
        AnimalList = animallist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_animal, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final AnimalSound source = AnimalList.get(position);
        holder.animalName.setText(String.valueOf(source.getAnimal()));

        // The animal string is the resource name, so "dog_bark" resolves to the drawable named
        // dog_bark. Every stored name therefore needs a matching drawable, since getIdentifier
        // gives 0 when none exists.
        int resID = context.getResources().getIdentifier(source.getAnimal() , "drawable", context.getPackageName());
        holder.animal.setImageDrawable(context.getResources().getDrawable(resID));

        holder.animal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one sound plays at a time. Any player from an earlier tap is stopped and
                // released before a new one is created; a player that finishes releases itself.
                stopPlaying();
                mpv = MediaPlayer.create(context, getSoundResId(source.getAnimal()));
                mpv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlaying();
                    }
                });
                mpv.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return AnimalList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView animalName;
        public ImageView animal;

        public ViewHolder(View v){
            super(v);
            context = v.getContext();

            animalName = v.findViewById(R.id.txtvAnimalName);
            animal = v.findViewById(R.id.imgvAnimalPic);
        }
    }

    private int getSoundResId(String animal){
        return context.getResources().getIdentifier(animal, "raw", context.getPackageName());
    }

    /**
     * The null check makes a second call do nothing, as when a tap arrives after the completion
     * callback has already released the player.
     */
    private void stopPlaying() {
        if (mpv != null) {
            mpv.stop();
            mpv.release();
            mpv = null;
        }
    }

}
