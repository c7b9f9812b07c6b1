/*
 * Shows one product's details: the screen reads a product id from its launch intent, fetches the
 * product through a Retrofit call, and fills titles, description, a rating row, an image strip, an
 * HTML options view, comments and technical characteristics from the first result. initUi must run
 * before the request because it binds the views and creates mApiServices, which
 * callProductDetailApi uses. The response callback runs setDataOnUi. That method fills most views
 * directly, then hands comments and characteristics to a background thread, which inflates rows
 * and posts each insertion back to the UI thread. Characteristic rows past the sixth start hidden,
 * and a load-more button reveals them together.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.GetProductDetailsBean;
import com.pelsatix.beans.responseBean.GetProductDetailsResponse;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.DateUtils;
import com.pelsatix.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionsdescActivity extends BaseActivity {
    @BindView(R.id.product_detail_title)
    TextView mTitleTextView;
    @BindView(R.id.product_detail_title2)
    TextView mTitleTextView2;
    @BindView(R.id.product_detail_desc)
    TextView mDescTextView;
    @BindView(R.id.product_detail_reference)
    TextView mReferernceTextView;
    @BindView(R.id.product_detail_family)
    TextView mFamilyTextView;
    @BindView(R.id.reviews_count)
    TextView mReviewCountTextView;
    @BindView(R.id.options_header)
    TextView mOptionsHeaderTextView;
    @BindView(R.id.product_detail_image)
    ImageView mProductDetailImage;
    @BindView(R.id.image_series_layout)
    LinearLayout mImageSeriesLinearLayout;
    @BindView(R.id.characteristic_layout)
    LinearLayout mCharacterLinearLayout;
    @BindView(R.id.comments_layout)
    LinearLayout mCommentLinearLayout;
    @BindView(R.id.options_layout)
    WebView mOptionsWebView;
    private String mCategoryId="", mProductId = "", mPushFlag = "",mPushFLAG="";
    /**
     * Reused request object: getParam overwrites its fields on every call rather than building a
     * new bean.
     */
    private GetProductDetailsBean productDetailsBean = new GetProductDetailsBean();
    private int mProductPos, mRating = 5,mProdPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUi, because ButterKnife binding and findViewById look
        // up views inside it.
        setContentView(R.layout.activity_product_detail);
        initUi();
        // Without a network the request is skipped, so no progress dialog is shown and no view is
        // filled from server data.
        if (Utility.isNetworkAvailable(PromotionsdescActivity.this, coordinatorLayout)) {
            callProductDetailApi();
        }
    }

    /**
     * For calling product detail API
     */
    private void callProductDetailApi() {
        // The request is built by getParam, so mProductId must already have been read by initUi.
        Call<GetProductDetailsResponse> productDetailCall = mApiServices.getProductDetails(getParam());
        // The dialog is shown before enqueueing and closed at the start of both callbacks, so
        // every outcome dismisses it.
        PromotionsdescActivity.this.showProgressDialog();
        ApiUtils.enqueueCall(productDetailCall, new Callback<GetProductDetailsResponse>() {
            @Override
            public void onResponse(Call<GetProductDetailsResponse> call, Response<GetProductDetailsResponse> response) {
                PromotionsdescActivity.this.closeProgressDialog();
                // Results that arrive after the activity began finishing are dropped, so no view,
                // snackbar or dialog is touched; the progress dialog is still closed first.
                if (!PromotionsdescActivity.this.isFinishing()) {
                    // The checks run in order. A missing body or an empty result list gives the
                    // generic error snackbar even if the server reported success. A non-empty list
                    // with success true reaches setDataOnUi, and a non-empty list with success
                    // false shows the no-data dialog.
                    if (response == null || response.body() == null || response.body().getResult() == null || response.body().getResult().size() <= 0) {
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), PromotionsdescActivity.this);
                    } else if (response.body().isSuccess()) {
                        // Only the first result is shown; any further entries are ignored.
                        setDataOnUi(response.body().getResult().get(0));
                    } else {
                        Utility.showDialogue(PromotionsdescActivity.this, mResource.getString(R.string.no_data_found));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductDetailsResponse> call, Throwable t) {
                PromotionsdescActivity.this.closeProgressDialog();
                // Failures that produce no response end here with a toast, unlike bad responses,
                // which get a snackbar or dialog.
                Utility.showToastMessage(PromotionsdescActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * For binding view and initializing view attributes
     */
    private void initUi() {
        // Binding comes first; every @BindView field is null until this returns.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon, true);
        // Hides the default title text on the bar installed by setupToolbar, leaving only the back
        // icon.
        getActionBar().setDisplayShowTitleEnabled(false);
        // The launch intent must carry extras holding a productId string; with no extras at all,
        // getExtras returns null and this line throws.
        mProductId = getIntent().getExtras().getString("productId");
        // Creates the API service that callProductDetailApi uses, replacing whatever mApiServices
        // held before.
        mApiServices = new AppRetrofit("").getApiServices(PromotionsdescActivity.this, new ProgressDialog(PromotionsdescActivity.this));
        // Together these two settings lay the options HTML out at a wide viewport and zoom it out
        // to fit the view width.
        mOptionsWebView.getSettings().setLoadWithOverviewMode(true);
        mOptionsWebView.getSettings().setUseWideViewPort(true);
    }

    /**
     * @return generate request for the product detail
     */
    private GetProductDetailsBean getParam() {
        productDetailsBean.setDeviceToken("");
        // The language id is fixed at 1 and the token is sent blank; only the product id varies
        // between calls.
        productDetailsBean.setLangId("1");
        productDetailsBean.setProdId(mProductId);
        return productDetailsBean;
    }

    /**
     * @param result set the product detail response data
     */
    private void setDataOnUi(final GetProductDetailsResponse.ResultEntity result) {
        // Runs on the UI thread from onResponse, so the views here are set directly.
        mTitleTextView.setText(result.getMarketingName());
        mTitleTextView2.setText(result.getProdName());
        mReferernceTextView.setText(mResource.getString(R.string.reference) + result.getProdName());
        mFamilyTextView.setText(mResource.getString(R.string.family) + result.getFamille());
        // Clearing both containers first keeps a second call from stacking new rows onto old ones.
        mCommentLinearLayout.removeAllViews();
        mCharacterLinearLayout.removeAllViews();
        initImageSeries(result.getAllImages());
        // Only the header is hidden for empty options; the WebView below still loads whatever
        // value came back.
        if (result.getOptions() == null || result.getOptions().equalsIgnoreCase("")) {
            mOptionsHeaderTextView.setVisibility(View.GONE);
        }
        mOptionsWebView.loadData(result.getOptions(),"text/html","UTF-8");
        // The review count is the size of the comment list, e.g. 3 comments give "3 " followed by
        // the reviews label.
        mReviewCountTextView.setText(result.getAllComments().size() + " " + getResources().getString(R.string.label_reviews));
        mDescTextView.setText(result.getProdDes());
        // Glide loads the main image asynchronously. It shows the progress drawable while loading
        // and the app icon on error, and caches both source and resized data on disk.
        Glide.with(this).load(result.getProdImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mProductDetailImage);
        // Defaults to one star: a null or empty rating also gives 1, and an unparseable string
        // keeps 1 because the catch leaves the default untouched.
        int ratingInt = 1;
        try {
            // The rating is parsed as a double and then truncated, e.g. "4.7" gives 4 and "0.5"
            // gives 0.
            ratingInt = result.getRating() == null || result.getRating().equals("") ? 1 : (int) Double.parseDouble(result.getRating());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Values outside 1 to 5, such as 0, match no case in manageRating and leave the star
        // images as they were.
        manageRating(ratingInt);
        // Comment and characteristic rows are built off the UI thread, and each method posts its
        // view insertions back through runOnUiThread. On this thread, comments are processed
        // before characteristics.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initComments(result.getAllComments());
                initCharacteristcs(result.getCatactersitque_technique());
            }
        }).start();
    }

    /**
     * @param comments when comments found in the dynamically creating the views for the comments
     */
    private void initComments(final List<GetProductDetailsResponse.ResultEntity.AllCommentsEntity> comments) {
        try {
            // An empty comment list hides the rate button instead of adding rows.
            if (comments.size() == 0) {
                // Called from a worker thread, so the view change is posted to the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.product_detail_rate_btn).setVisibility(View.GONE);
                    }
                });
            } else {
                for (int i = 0; i < comments.size(); i++) {
                    // Each row is inflated without a parent, so it gets its layout params only
                    // when added to mCommentLinearLayout.
                    final View cellView = getLayoutInflater().inflate(R.layout.comment_cell, null);
                    final TextView commentLabel = (TextView) cellView.findViewById(R.id.comment_label);
                    final TextView commentValue = (TextView) cellView.findViewById(R.id.comment_value);
                    final TextView commentDate = (TextView) cellView.findViewById(R.id.comment_date);
                    commentLabel.setText(comments.get(i).getUsername());
                    commentValue.setText(comments.get(i).getComment());
                    // The datetime arrives as a string of seconds and is multiplied by 1000 to get
                    // milliseconds, e.g. "60" becomes 60000. A non-numeric value throws, and the
                    // outer catch stops the loop; rows already posted stay on screen.
                    commentDate.setText(DateUtils.getTimeInLocalMillis(Long.parseLong(comments.get(i).getDatetime()) * 1000));
                    final View separator = getLayoutInflater().inflate(R.layout.separator, null);
                    // Row and separator are posted in one runnable so each comment is directly
                    // followed by its separator; the runnables run in loop order.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCommentLinearLayout.addView(cellView);
                            mCommentLinearLayout.addView(separator);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param characteristics dynamically creating the view for the show products characteristics
     */
    private void initCharacteristcs(final List<GetProductDetailsResponse.ResultEntity.CatactersitqueTechniqueEntity> characteristics) {
        // An empty list hides the load-more button, since there is nothing to reveal.
        if (characteristics.size() == 0) {
            // Called from a worker thread, so the view change is posted to the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.load_more_character).setVisibility(View.GONE);
                }
            });
        } else {
            try {
                // These lists collect the rows hidden past the first six and their separators at
                // matching indexes, and the click listener reads both by the same index.
                final List<View> hiddenViews = new ArrayList<>();
                final List<View> hiddenSeparator = new ArrayList<>();
                // The listener is set before any row exists. It captures the lists, which the loop
                // below fills, so a later click reveals every row hidden by then.
                findViewById(R.id.load_more_character).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            for (int i = 0; i < hiddenViews.size(); i++) {
                                hiddenViews.get(i).setVisibility(View.VISIBLE);
                                hiddenSeparator.get(i).setVisibility(View.VISIBLE);
                            }
                            // Emptying the lists and hiding the button after the reveal means it
                            // happens only once.
                            hiddenViews.clear();
                            hiddenSeparator.clear();
                            view.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                for (int i = 0; i < characteristics.size(); i++) {
                    final View cellView = getLayoutInflater().inflate(R.layout.characteristics_cell, null);
                    final TextView characterLabel = (TextView) cellView.findViewById(R.id.character_label);
                    final TextView characterValue = (TextView) cellView.findViewById(R.id.character_value);
                    if (characteristics.get(i).getDesignation_caracteristique() != null) {
                        // A label of "." or an empty label is hidden so only the value shows,
                        // though its text is still set below.
                        if (characteristics.get(i).getDesignation_caracteristique().equals(".") || characteristics.get(i).getDesignation_caracteristique().equals("")) {
                            characterLabel.setVisibility(View.GONE);
                        }
                    }
                    // Both texts are parsed as HTML, so tags and entities in the response render
                    // as formatting.
                    characterLabel.setText(Html.fromHtml(characteristics.get(i).getDesignation_caracteristique()));
                    characterValue.setText(Html.fromHtml(characteristics.get(i).getValeur_caracteristique()));
                    final View separator = getLayoutInflater().inflate(R.layout.separator, null);
                    // Indexes 0 to 5 stay visible. With 10 characteristics, indexes 6 to 9 start
                    // hidden, so 4 rows and their separators wait for the load-more button. With
                    // six or fewer, nothing is hidden and a click only hides the button.
                    if (i > 5) {
                        cellView.setVisibility(View.GONE);
                        hiddenViews.add(cellView);
                        separator.setVisibility(View.GONE);
                        hiddenSeparator.add(separator);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCharacterLinearLayout.addView(cellView);
                            mCharacterLinearLayout.addView(separator);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param series dynamically creating the views for the image series
     */
    private void initImageSeries(List<GetProductDetailsResponse.ResultEntity.AllImagesEntity> series) {
        String[] urls = new String[series.size()];
        try {
            // A single params object of 150 by 150 pixels with 10-pixel margins is shared by every
            // thumbnail.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(150, 150);
            layoutParams.setMargins(10, 10, 10, 10);
            for (int i = 0; i < series.size(); i++) {
                urls[i] = series.get(i).getImage();
            }
            // Runs on the UI thread from setDataOnUi, so thumbnails are added directly in list
            // order.
            for (int i = 0; i < series.size(); i++) {
                final String image = series.get(i).getImage();
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(layoutParams);
                Glide.with(this).load(image)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.progress_animation))
                        .into(imageView);
                // The tag holds the position in the series, e.g. the third thumbnail carries 2.
                imageView.setTag(i);
                mImageSeriesLinearLayout.addView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param rating Given a integer value the method will show the rating for product
     */
    private void manageRating(int rating) {
        // The five star views are looked up on each call; they come from the layout, not from the
        // bound fields.
        ImageView rate1 = (ImageView) findViewById(R.id.rate1);
        ImageView rate2 = (ImageView) findViewById(R.id.rate2);
        ImageView rate3 = (ImageView) findViewById(R.id.rate3);
        ImageView rate4 = (ImageView) findViewById(R.id.rate4);
        ImageView rate5 = (ImageView) findViewById(R.id.rate5);
        // Rating n colours the first n stars and greys the rest, e.g. 3 gives three coloured and
        // two grey.
        switch (rating) {
            case 1:
                rate1.setImageResource(R.drawable.detail_page_rating_image);
                rate2.setImageResource(R.drawable.detail_page_rating_image_grey);
                rate3.setImageResource(R.drawable.detail_page_rating_image_grey);
                rate4.setImageResource(R.drawable.detail_page_rating_image_grey);
                rate5.setImageResource(R.drawable.detail_page_rating_image_grey);
                break;
            case 2:
                rate1.setImageResource(R.drawable.detail_page_rating_image);
                rate2.setImageResource(R.drawable.detail_page_rating_image);
                rate3.setImageResource(R.drawable.detail_page_rating_image_grey);
                rate4.setImageResource(R.drawable.detail_page_rating_image_grey);
                rate5.setImageResource(R.drawable.detail_page_rating_image_grey);
                break;
            case 3:
                rate1.setImageResource(R.drawable.detail_page_rating_image);
                rate2.setImageResource(R.drawable.detail_page_rating_image);
                rate3.setImageResource(R.drawable.detail_page_rating_image);
                rate4.setImageResource(R.drawable.detail_page_rating_image_grey);
                rate5.setImageResource(R.drawable.detail_page_rating_image_grey);
                break;
            case 4:
                rate1.setImageResource(R.drawable.detail_page_rating_image);
                rate2.setImageResource(R.drawable.detail_page_rating_image);
                rate3.setImageResource(R.drawable.detail_page_rating_image);
                rate4.setImageResource(R.drawable.detail_page_rating_image);
                rate5.setImageResource(R.drawable.detail_page_rating_image_grey);
                break;
            case 5:
                rate1.setImageResource(R.drawable.detail_page_rating_image);
                rate2.setImageResource(R.drawable.detail_page_rating_image);
                rate3.setImageResource(R.drawable.detail_page_rating_image);
                rate4.setImageResource(R.drawable.detail_page_rating_image);
                rate5.setImageResource(R.drawable.detail_page_rating_image);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts as back; super is still called afterward, and its result is
        // returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}
