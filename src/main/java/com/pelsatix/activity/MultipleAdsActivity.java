/*
 * Fetches the advertisement list once and shows each ad as a picture row. onCreate inflates the
 * layout, sets up the back-arrow toolbar and attaches AdsAdapter to mAds. It calls the API only if
 * the network check passes. The callback replaces the contents of mAds and notifies the adapter,
 * which shares that same list, and a tapped row starts ViewingAddsActivity with the ad's id and
 * url.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatix.R;
import com.pelsatix.beans.responseBean.GetAdvertisementListResponse;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RechargeOptions' "viewing ads": the advertisements from passport/listAdvertisement. A row opens
 * ViewingAddsActivity for that ad's id and url. The layout is inflated into content_frame.
 */
public class MultipleAdsActivity extends BaseActivity {

    private TextView mToolbarTitle;
    private TextView mNoDataFound;
    private RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list object, so the list is only cleared and refilled, never
     * reassigned, and both stay in step.
     */
    private final List<GetAdvertisementListResponse.ResultEntity> mAds = new ArrayList<>();
    private AdsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_advertisement, frameLayout);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle = findViewById(R.id.title_name);
        mToolbarTitle.setText(mResource.getString(R.string.viewing_adds));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        mNoDataFound = findViewById(R.id.no_data_found);
        mRecyclerView = findViewById(R.id.activity_advertisement_list_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so no rows appear until the response arrives.
        mAdapter = new AdsAdapter(this, mAds);
        mRecyclerView.setAdapter(mAdapter);
        // With no network nothing is requested and the list stays empty.
        if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
            callApiToGetAdvertisements();
        }
    }

    private void callApiToGetAdvertisements() {
        // The list lives on the passport host.
        Call<GetAdvertisementListResponse> call = new AppRetrofit(1)
                .getApiServices(this, new ProgressDialog(this)).getAdvertisement();
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<GetAdvertisementListResponse>() {
            @Override
            public void onResponse(Call<GetAdvertisementListResponse> call, Response<GetAdvertisementListResponse> response) {
                // The dialog is closed first on every path, including when the screen is
                // finishing.
                closeProgressDialog();
                // A reply that arrives after the user has left touches no views.
                if (isFinishing()) {
                    return;
                }
                // A missing body, which Retrofit gives for an HTTP error status, shows a generic
                // error snackbar and leaves the list as it was.
                if (response == null || response.body() == null) {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), MultipleAdsActivity.this);
                } else if (response.body().isSuccess() && response.body().getResult() != null
                        && response.body().getResult().size() > 0) {
                    // The list is replaced, not appended to, so a repeated call cannot duplicate
                    // rows.
                    mAds.clear();
                    mAds.addAll(response.body().getResult());
                    mAdapter.notifyDataSetChanged();
                    mNoDataFound.setVisibility(View.GONE);
                } else {
                    // Reached for an unsuccessful result or for an empty or null list; any rows
                    // already shown stay in place.
                    mNoDataFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GetAdvertisementListResponse> call, Throwable t) {
                closeProgressDialog();
                // A network failure only shows a toast; the no-data text is left unchanged.
                Utility.showToastMessage(MultipleAdsActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * One advertisement_list_item row an ad: its picture.
     */
    private static class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.AdHolder> {
        private final Context mContext;
        private final List<GetAdvertisementListResponse.ResultEntity> mItems;

        /**
         * items is kept by reference, so the activity's later changes show up after
         * notifyDataSetChanged.
         */
        AdsAdapter(Context context, List<GetAdvertisementListResponse.ResultEntity> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public AdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.advertisement_list_item, parent, false);
            return new AdHolder(view);
        }

        @Override
        public void onBindViewHolder(AdHolder holder, int position) {
            final GetAdvertisementListResponse.ResultEntity item = mItems.get(position);
            // Loads the ad's picture into the row's image; these rows show no text.
            Utility.setImageViaGlideWithoutTransformation(item.getImage(), holder.mImage, mContext);
            // A new listener is set on every bind and replaces the one on the recycled row, so a
            // tap always opens the ad the row now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ViewingAddsActivity reads id and url only when fromMultipleAdsActivity is
                    // true.
                    Intent intent = new Intent(mContext, ViewingAddsActivity.class);
                    intent.putExtra("fromMultipleAdsActivity", true);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("url", item.getUrl());
                    // The adapter's context is the activity, so the start needs no new-task flag.
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        static class AdHolder extends RecyclerView.ViewHolder {
            private final ImageView mImage;

            AdHolder(View itemView) {
                super(itemView);
                // The image view is looked up once per holder, not on every bind.
                mImage = itemView.findViewById(R.id.advertisement_detail_image);
            }
        }
    }
}
