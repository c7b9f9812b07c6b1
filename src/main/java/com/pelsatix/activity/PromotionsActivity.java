/*
 * Fetches the promotion banners once and lists each one with its picture and product name. initUi
 * builds the list around mPromotions and creates the catalogue ApiServices. onCreate then calls
 * the API, but only if the network check passes. The callback refills mPromotions and notifies the
 * adapter that shares the list, and a tapped row starts PromotionsdescActivity with the product
 * id.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.GetPromotionsBean;
import com.pelsatix.beans.responseBean.GetPromotionsResponse;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The drawer's promotions: the catalogue's banners (getBanner) in a list. A row opens
 * PromotionsdescActivity for its product. The layout is inflated into content_frame.
 */
public class PromotionsActivity extends BaseActivity {

    private TextView mToolbarTitle;
    private TextView mNoDataFound;
    private RecyclerView mRecyclerView;
    /**
     * Created in initUi and used by callApiToGetPromotions, so initUi must run first.
     */
    private ApiServices mCatalogueServices;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never replaced.
     */
    private final List<GetPromotionsResponse.ResultEntity> mPromotions = new ArrayList<>();
    private PromotionsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_promotions, frameLayout);
        // Runs before the call, because the request uses mCatalogueServices and the callback uses
        // the adapter and views set up here.
        initUi();
        if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
            callApiToGetPromotions();
        }
    }

    private void initUi() {
        // Uses the menu icon with no navigation listener, unlike the back-arrow screens.
        setupToolbar(R.drawable.menu_icon);
        mToolbarTitle = findViewById(R.id.title_name);
        mToolbarTitle.setText(mResource.getString(R.string.promotions));
        mNoDataFound = findViewById(R.id.no_data_found);
        mRecyclerView = findViewById(R.id.activity_product_list_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list while it is still empty and shows the banners once the reply
        // fills it.
        mAdapter = new PromotionsAdapter(this, mPromotions);
        mRecyclerView.setAdapter(mAdapter);
        // The banners live on the catalogue host, like the product details.
        mCatalogueServices = new AppRetrofit("").getApiServices(this, new ProgressDialog(this));
    }

    private void callApiToGetPromotions() {
        // The catalogue takes the bean as it is, not wrapped in RootRequestModel.
        Call<GetPromotionsResponse> call = mCatalogueServices.getPromotions(new GetPromotionsBean());
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<GetPromotionsResponse>() {
            @Override
            public void onResponse(Call<GetPromotionsResponse> call, Response<GetPromotionsResponse> response) {
                // Closed before the finishing check, so the dialog never stays open once the reply
                // has arrived.
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // An empty body, which Retrofit gives for an HTTP error status, shows the generic
                // error snackbar.
                if (response == null || response.body() == null) {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), PromotionsActivity.this);
                } else if (response.body().isSuccess() && response.body().getResult() != null
                        && response.body().getResult().size() > 0) {
                    // Replaced, not appended to, so a repeated call cannot duplicate banners.
                    mPromotions.clear();
                    mPromotions.addAll(response.body().getResult());
                    mAdapter.notifyDataSetChanged();
                    mNoDataFound.setVisibility(View.GONE);
                } else {
                    // Covers an unsuccessful result and an empty or null list; rows already shown
                    // stay in place.
                    mNoDataFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GetPromotionsResponse> call, Throwable t) {
                closeProgressDialog();
                // A network failure only shows a toast, and the no-data text keeps its previous
                // state.
                Utility.showToastMessage(PromotionsActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * One promotion_list_item row a banner: its picture and product name.
     */
    private static class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.PromotionHolder> {
        private final Context mContext;
        private final List<GetPromotionsResponse.ResultEntity> mItems;

        PromotionsAdapter(Context context, List<GetPromotionsResponse.ResultEntity> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.promotion_list_item, parent, false);
            return new PromotionHolder(view);
        }

        @Override
        public void onBindViewHolder(PromotionHolder holder, int position) {
            final GetPromotionsResponse.ResultEntity item = mItems.get(position);
            // A null name leaves the row's title empty, since setText treats null as empty text.
            holder.mTitle.setText(item.getProdName());
            // While the image loads, the row shows the progress animation, and if the load fails
            // it shows the app icon. ALL keeps both the original and the resized image on disk, so
            // a row that is bound again loads from the cache.
            Glide.with(mContext).load(item.getProdImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.progress_animation)
                            .error(R.drawable.icon)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.mImage);
            // Set again on every bind, so a recycled row opens the banner it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PromotionsdescActivity reads the id from getExtras().getString("productId").
                    Intent intent = new Intent(mContext, PromotionsdescActivity.class);
                    intent.putExtra("productId", item.getProdId());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        static class PromotionHolder extends RecyclerView.ViewHolder {
            private final ImageView mImage;
            private final TextView mTitle;

            PromotionHolder(View itemView) {
                super(itemView);
                mImage = itemView.findViewById(R.id.image_view);
                mTitle = itemView.findViewById(R.id.title);
            }
        }
    }
}
