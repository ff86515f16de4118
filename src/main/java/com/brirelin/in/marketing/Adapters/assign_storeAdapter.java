/*
 * Binds assign_store records to cards for a RecyclerView, one card per list entry.
 * onCreateViewHolder inflates the newstore layout, and MyViewHolder looks up its shop, user,
 * status and card views once. onBindViewHolder fills those views from the record at that position
 * and makes the card open StoredetailActivity for it. The list is kept by reference, so
 * getItemCount and binding see whatever it holds when they run.
 */
package com.brirelin.in.marketing.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirelin.in.marketing.R;
import com.brirelin.in.marketing.StoredetailActivity;
import com.brirelin.in.marketing.constructors.assign_store;

import java.util.List;

public class assign_storeAdapter extends RecyclerView.Adapter<assign_storeAdapter.MyViewHolder> {

    private Context mContext;
    private List<assign_store> stores;
    private boolean reverseAllAnimations = false;
    private storeadapterListener listener;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    private static int currentSelectedIndex = -1;

    public interface storeadapterListener {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView user,shop,status;
        public CardView card;

        public MyViewHolder(View view) {
            super(view);

            shop = view.findViewById(R.id.shop);
            user = view.findViewById(R.id.user);
            status = view.findViewById(R.id.status);
            card = view.findViewById(R.id.new_card);

        }

    }


    public assign_storeAdapter(Context mContext, List<assign_store> stores) {

        this.mContext = mContext;
        this.stores = stores;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();

    }

    @Override
    public assign_storeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the card gets the parent's layout parameters but RecyclerView
        // attaches the card itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newstore, parent, false);

        return new assign_storeAdapter.MyViewHolder(itemView);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final assign_storeAdapter.MyViewHolder holder, int position) {

        final assign_store item = stores.get(position);
        holder.shop.setText(item.getSshop());
        holder.user.setText(item.getSname());
        holder.status.setText(item.getStatus());

        // The listener is set again on every bind because holders are recycled. The captured item
        // keeps each click tied to the record now shown, passing its sid as the sellerid extra.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext,StoredetailActivity.class);
                i.putExtra("sellerid",item.getSid());
                mContext.startActivity(i);

            }
        });

        // Looks up this position in selectedItems and defaults to false when it has no entry, so a
        // recycled view does not keep its previous activated state.
        holder.itemView.setActivated(selectedItems.get(position, false));

    }

    @Override
    public int getItemCount() {
        return stores.size();
    }


}
