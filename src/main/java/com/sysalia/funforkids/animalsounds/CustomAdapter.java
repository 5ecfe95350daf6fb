/*
 * Binds a list of DataModel items into cards showing a name, a description and an icon. Each
 * card's root view gets the single static listener held by CardView_AppList when the view is
 * created. Binding then only refills the three child views by position.
 */
package com.sysalia.funforkids.animalsounds;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    private ArrayList<DataModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName;
        TextView textViewDesc;
        ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.textViewName = itemView.findViewById(R.id.txtvAppName);
            this.textViewDesc = itemView.findViewById(R.id.txtvAppDesc);
            this.imageViewIcon = itemView.findViewById(R.id.imgvAppIcon);
        }
    }

    public CustomAdapter(ArrayList<DataModel> data) {
        this.dataSet = data;
    }

    @Override
    public CustomAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_app_item, parent, false);

        // Set once per created view rather than per bind, so a recycled view keeps the same
        // listener while its content changes.
        view.setOnClickListener(CardView_AppList.myOnClickListener);

        return new CustomAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomAdapter.MyViewHolder holder, int position) {

        holder.textViewName.setText(dataSet.get(position).getName());
        holder.textViewDesc.setText(dataSet.get(position).getDesc());
        // getImage must return a drawable resource id, since the value goes to setImageResource.
        holder.imageViewIcon.setImageResource(dataSet.get(position).getImage());
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
