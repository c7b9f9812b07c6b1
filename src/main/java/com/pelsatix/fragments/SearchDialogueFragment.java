/*
 * Shows a dialog listing the strings passed under "ListData", optionally with a search box that
 * filters them, and reports the tapped string to a listener before closing. onCreateView reads the
 * arguments, onViewCreated wires the adapter and search box, and SearchAdapter calls onItemsClick
 * with a position and its list. The caller must supply arguments and set the listener through
 * setSearchListener before any row is tapped.
 */
package com.pelsatix.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatix.R;
import com.pelsatix.adapter.SearchAdapter;
import com.pelsatix.interfaces.OnSearchRowClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchDialogueFragment extends AppCompatDialogFragment implements View.OnClickListener, OnSearchRowClickListener {
    private RecyclerView mListRecyclerView;
    private ArrayList<String> mCategoryList;
    private SearchAdapter mSearchAdapter;
    private String title = "";
    private boolean hideSearchView = false;
    private OnSearchValueReceived mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCategoryList = getArguments().getStringArrayList("ListData");
        // The search box is hidden if the key is present at all; its value is ignored.
        if(getArguments().containsKey("hideSearchView")){
            hideSearchView = true;
        }
        return inflater.inflate(R.layout.layout_dialog_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListRecyclerView = view.findViewById(R.id.country_recycler);
        TextView msgClose = (TextView) view.findViewById(R.id.close_tv);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        msgClose.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mListRecyclerView.setLayoutManager(linearLayoutManager);
        mSearchAdapter = new SearchAdapter(getActivity(), mCategoryList);
        mSearchAdapter.setOnItemsClickListener(this);
        mListRecyclerView.setAdapter(mSearchAdapter);


        SearchView search = (SearchView) view.findViewById(R.id.search);
        if(!hideSearchView) {
            search.setIconifiedByDefault(false);
            // Both submit and every text change pass the query to the adapter's filter, so the
            // list narrows as the user types; returning true marks the query as handled.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    mSearchAdapter.getFilter().filter(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    mSearchAdapter.getFilter().filter(newText);
                    return true;
                }
            });
        }else{
            // With the search box hidden, no filter is ever applied, so the list stays complete.
            search.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_tv:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemsClick(View view, int position, List<String> data) {
        // The value is read from the list the adapter passes with the position, not from
        // mCategoryList, so it matches the rows the adapter was showing.
        mListener.onValueReceived(data.get(position));
        dismiss();
    }

    public void setSearchListener(OnSearchValueReceived listener){
        this.mListener = listener;
    }

    public interface OnSearchValueReceived{
        void onValueReceived(String value);
    }
}
