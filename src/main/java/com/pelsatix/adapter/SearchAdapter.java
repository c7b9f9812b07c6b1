/*
 * Shows a list of strings and narrows it by case-insensitive prefix through Android's Filter.
 * mCategoryList holds the full list and mFilteredList the rows shown, and both start as the same
 * object. Taps on a row's text pass its position and the shown list to the listener set through
 * setOnItemsClickListener.
 */
package com.pelsatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatix.R;
import com.pelsatix.interfaces.OnSearchRowClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    private List<String> mCategoryList;
    /**
     * Stays null until setOnItemsClickListener is called, and until then taps are ignored.
     */
    public OnSearchRowClickListener mListener;
    private List<String> mFilteredList;

    public void setOnItemsClickListener(OnSearchRowClickListener listener) {
        this.mListener = listener;
    }


    public SearchAdapter(Context context, List<String> stringList){
        this.mCategoryList = stringList;
        this.mContext = context;
        // The same object as mCategoryList, not a copy, until the first filter result replaces it.
        mFilteredList = stringList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_popup_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mName.setText(mFilteredList.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<String> tempList=new ArrayList<>();

                if (charSequence!=null && charSequence.length() != 0){
                    for (int  i=0; i<mCategoryList.size(); i++){
                        if (mCategoryList.get(i).toUpperCase().startsWith(charSequence.toString().toUpperCase())){
                            tempList.add(mCategoryList.get(i));
                        }
                    }
                    filterResults.values = tempList;
                    filterResults.count = tempList.size();
                } else {
                    // A null or empty query returns the full list object itself rather than a
                    // copy.
                    filterResults.values = mCategoryList;
                    filterResults.count = mCategoryList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // For an empty query the value is mCategoryList, so this cast needs the
                // constructor's list to be an ArrayList.
                mFilteredList = (ArrayList<String>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);

            mName = (TextView) itemView.findViewById(R.id.country_city_tv);
            // Only the text view listens for taps, not the whole row.
            mName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mListener!=null){
                // getAdapterPosition returns RecyclerView.NO_POSITION while the row is detached or
                // the data is changing, and that value is passed on as it is.
                mListener.onItemsClick(v,getAdapterPosition(),mFilteredList);
            }
        }
    }

}
