/*
 * Shows contacts in a RecyclerView with a photo, name and number, and hands a tapped row's number
 * to the context, which must implement ItemClickInterface. The constructor copies the given list
 * into arraylist as a search snapshot. filter rebuilds the displayed list from that snapshot,
 * while filterList swaps in a different displayed list without changing the snapshot.
 */
package com.pelsatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelsatix.R;
import com.pelsatix.beans.ContactsData;
import com.pelsatix.interfaces.ItemClickInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {

    /**
     * Displayed list, held by reference, so filter's clearing and refilling also change the list
     * the caller passed in.
     */
    List<ContactsData> serverArrayList;
    /**
     * Snapshot taken once in the constructor; entries added to the source list later are never
     * searched by filter.
     */
    private ArrayList<ContactsData> arraylist;
    Context mContext;
    ItemClickInterface itemClickInterface;

    public ContactListAdapter(Context mContext, List<ContactsData> serverArrayList) {
        this.mContext = mContext;
        this.serverArrayList = serverArrayList;
        this.arraylist = new ArrayList<ContactsData>();
        this.arraylist.addAll(serverArrayList);
        // Throws ClassCastException if the context does not implement ItemClickInterface.
        itemClickInterface = (ItemClickInterface) mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.contact_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getImage must not be null because it is trimmed; the progress drawable shows while
        // loading and the icon drawable if loading fails.
        Glide.with(mContext).asBitmap()
                .load(serverArrayList.get(position).getImage().trim())
                .apply(new RequestOptions().placeholder(R.drawable.progress_animation).error(R.drawable.icon) //for error
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(holder.image);

        holder.name.setText(serverArrayList.get(position).getName());
        holder.number.setText(serverArrayList.get(position).getPhoneNumber());

        holder.lytContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the number as shown in the row's TextView, trimmed, rather than reading it
                // from the data item.
                itemClickInterface.onItemClick(holder.number.getText().toString().trim());
            }
        });
    }

    @Override
    public int getItemCount() {
        return serverArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name, number;
        private LinearLayout lytContact;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.profile_image);
            name = (TextView) itemView.findViewById(R.id.nametv);
            number = (TextView) itemView.findViewById(R.id.notv);
            lytContact = (LinearLayout) itemView.findViewById(R.id.contactlyt);
        }
    }

    public void filter(String charText) {
        // Case-insensitive substring match on name or number, for example "ab" matches both
        // "Abdul" and "Gabe", and "55" matches any number containing 55; an empty query restores
        // every snapshot entry.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clears whatever list is displayed now, which after a filterList call is the list passed
        // there.
        serverArrayList.clear();
        if (charText.length() == 0) {
            serverArrayList.addAll(arraylist);
        } else {
            for (ContactsData contact : arraylist) {
                if (contact.getName().toLowerCase(Locale.getDefault()).contains(charText)
                        || contact.getPhoneNumber().toLowerCase(Locale.getDefault()).contains(charText)
                ) {
                    serverArrayList.add(contact);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void filterList(List<ContactsData> newList) {
        // Only the displayed list changes; arraylist still holds the constructor snapshot, so a
        // later filter call searches the old entries and refills this new list.
        this.serverArrayList = newList;
        notifyDataSetChanged();
    }
}
