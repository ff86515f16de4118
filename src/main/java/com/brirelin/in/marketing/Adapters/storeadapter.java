/*
 * Shows store records as cards for a RecyclerView, using the same newstore layout as
 * assign_storeAdapter. Binding labels each card with the shop name joined to its sid. It turns the
 * status string into a coloured label and makes the card open StoredetailActivity with that sid as
 * the sellerid extra.
 */
package com.brirelin.in.marketing.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirelin.in.marketing.R;
import com.brirelin.in.marketing.StoredetailActivity;
import com.brirelin.in.marketing.constructors.store;

import java.util.List;

public class storeadapter extends RecyclerView.Adapter<storeadapter.MyViewHolder> {

    private Context mContext;
    private List<store> stores;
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


    public storeadapter(Context mContext, List<store> stores) {
        this.mContext = mContext;
        this.stores = stores;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newstore, parent, false);

        return new MyViewHolder(itemView);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final store item = stores.get(position);
        String sid = item.getSid();
        // A shop "Mart" with sid "42" is shown as "Mart-42".
        holder.shop.setText(item.getSshop()+"-"+sid);
        holder.user.setText(item.getSname());

        // Only the exact string "1" counts as accepted; "0", "2" or an empty string all fall
        // through to the on processing label with the other colour. Because equals is called on
        // the status, each record must carry a non-null status.
        if (item.getStatus().equals("1")){
            holder.status.setText("Accepted");
            holder.status.setTextColor(Color.parseColor("#5DBA60"));
        }
        else {
            holder.status.setText("on processing");
            holder.status.setTextColor(Color.parseColor("#E12929"));
        }


        // The listener is reset on every bind because holders are reused. The captured final item
        // keeps each click pointing at the record currently bound, not one shown earlier in this
        // holder.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext,StoredetailActivity.class);
                i.putExtra("sellerid",item.getSid());
                mContext.startActivity(i);

            }
        });

        // Reads this position's flag from selectedItems with a false default, so a reused holder
        // does not carry over the activated state of its previous position.
        holder.itemView.setActivated(selectedItems.get(position, false));

    }

    @Override
    public int getItemCount() {
        return stores.size();
    }


}
