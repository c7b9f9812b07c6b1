/*
 * Shows a user's feedback thread and lets them post a new message. onCreate inflates the feedback
 * layout into the content frame and binds the views. If the network check passes and API services
 * exist, it then fetches all earlier feedback. The adapter is built over a shared list, which both
 * API callbacks change before calling notifyDataSetChanged. Sending trims and checks the text,
 * then posts it with AES-encoded parameters; on success a local "just now" entry is appended. Both
 * callbacks close the progress dialog, ignore results once the activity is finishing, and log the
 * user out when the server reports is_active "0".
 */
package com.pelsatix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.adapter.FeedbackAdapter;
import com.pelsatix.beans.requestBeans.GetProfileRequestBean;
import com.pelsatix.beans.requestBeans.UserFeedBackRequest;
import com.pelsatix.beans.responseBean.AllFeedbacksResponse;
import com.pelsatix.beans.responseBean.UserFeedBackResponse;
import com.pelsatix.events.BatchCountEvent;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    private FrameLayout frameLayout;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;

    @BindView(R.id.send_feedback)
    ImageView mSendFeedback;
    @BindView(R.id.no_data_found)
    TextView mNodataFoundTextView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.user_feedback_edtText)
    EditText mUserFeedback;
    private LinearLayoutManager mLayoutManager;
    /**
     * Fetched again before each request, so the value read in initUI is replaced on every call.
     */
    ApiServices mSecureApiServices;
    /**
     * Reused across sends; getParam overwrites all three of its fields each time instead of
     * building a new request.
     */
    private UserFeedBackRequest feedBackRequest = new UserFeedBackRequest();
    /**
     * Holds the entry most recently built by addResponseToAdapterView.
     */
    private AllFeedbacksResponse.ResultEntity feedbackEntity;
    private GetProfileRequestBean feedbackBean = new GetProfileRequestBean();
    /**
     * The adapter receives this same list instance, so the rows change by clearing or adding here
     * and then calling notifyDataSetChanged.
     */
    private List<AllFeedbacksResponse.ResultEntity> list = new ArrayList<>();
    private FeedbackAdapter adapter;
    private int languageId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feedback layout is attached under the view with id content_frame, found in the
        // activity's current content.
        frameLayout = findViewById(R.id.content_frame);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.activity_feedback, frameLayout);
        // The fetch callback calls adapter.notifyDataSetChanged, so the adapter has to exist
        // before that callback runs; here it is created right after initUI.
        initUI();
        setAdapter();
    }

    private void initUI(){
        // Binding must follow the inflate in onCreate, because the bound ids live in
        // activity_feedback.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.menu_icon);
        mToolbarTitle.setText(mResource.getString(R.string.feedback_small));
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSecureApiServices = CondorUtility.getApiServices(this,mPreference);
        // The fetch runs only when the network check passes and services were obtained; otherwise
        // the list stays empty and the no-data text keeps the visibility the layout gives it.
        if(Utility.isNetworkAvailable(this, coordinatorLayout) && mSecureApiServices != null){
            callApiToGetAllFeedbacks();
        }
        languageId = mPreference.getIntValue("appLanguage");
    }

    /**
     * Set Adapter
     */
    private void setAdapter(){
        adapter = new FeedbackAdapter(this,list);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled, but true is returned for every item, so none falls
        // through to default handling.
        switch (item.getItemId()){
            case android.R.id.home:
                Utility.closeSoftInputKeyPad(this,coordinatorLayout);
               Drawerstatus();
                break;
        }
        return true;
    }
    /**
     * Drawer entries open their screens through open with the clicked id; the feedback entry,
     * which is this screen, only calls Drawerstatus. The send icon shares this handler.
     */
    @OnClick({R.id.about,R.id.dashboard,R.id.settings,R.id.feedback,R.id.promotions,R.id.send_feedback})
    void submit(View view){
        switch (view.getId()){

            case R.id.about:
                open(view.getId());
                break;

            case R.id.dashboard:
                open(view.getId());
                break;

            case R.id.settings:
                open(view.getId());
                break;

            case R.id.feedback:
                Drawerstatus();
                break;

            case R.id.promotions:
                  open(view.getId());
                break;

            // The keyboard is closed first. Empty text then ends the case, and the request is sent
            // only if the network check passes.
            case R.id.send_feedback:
                // Close Keyboard
                Utility.closeSoftInputKeyPad(this,coordinatorLayout);

                // check Empty
                if(TextUtils.isEmpty(mUserFeedback.getText().toString().trim())){

                    // Blank or whitespace-only text stops here with no request and no message; for
                    // example, "   " trims to "" and returns.
                    return;
                }

                // Check Internet connection
                if(Utility.isNetworkAvailable(this, coordinatorLayout))
                    callApiToSendFeedback();

                break;


        }
    }


    /**
     * API CALL TO POST USER FEEDBACK
     */

    private void callApiToSendFeedback(){
        // Services are fetched again here instead of relying on the value stored by initUI.
        mSecureApiServices = CondorUtility.getApiServices(FeedbackActivity.this,mPreference);

        Call<UserFeedBackResponse> call = mSecureApiServices.sendFeedback(getParam());
        // The dialog is shown after the call is built and before it is enqueued; every callback
        // path closes it first.
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<UserFeedBackResponse>() {
            @Override
            public void onResponse(Call<UserFeedBackResponse> call, Response<UserFeedBackResponse> response) {
                closeProgressDialog();
                // Once the activity is finishing, the response is dropped, so no view or snackbar
                // is touched.
                if(!isFinishing()){
                    // A null response, body or result all count as an error and show the generic
                    // message.
                    if(response != null && response.body() != null && response.body().getResult() != null) {
                        if (response.body().isSuccess()) {
                            mNodataFoundTextView.setVisibility(View.GONE);
                            Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), FeedbackActivity.this);
                            addResponseToAdapterView(response.body().getResult());
                        } else {
                            // A rejected send whose result has is_active "0" clears stored data
                            // and moves to login; any other value, such as "1", shows the server's
                            // message.
                            if (response.body().getResult().getIs_active().equalsIgnoreCase("0")) {
                                Utility.clearDataAndMoveUserToLogin(mPreference, FeedbackActivity.this);
                            } else {
                                Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), FeedbackActivity.this);
                            }
                        }
                    }else{
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), FeedbackActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserFeedBackResponse> call, Throwable t) {
                closeProgressDialog();
                // A transport failure on send shows a toast, while a failed fetch shows a
                // snackbar.
                Utility.showToastMessage(FeedbackActivity.this,mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * API CALL TO GET ALL USER FEEDBACKS
     */

    private void callApiToGetAllFeedbacks(){
        mSecureApiServices = CondorUtility.getApiServices(FeedbackActivity.this,mPreference);

        Call<AllFeedbacksResponse> call = mSecureApiServices.getAllFeedbacks(getParamForFeedback());
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<AllFeedbacksResponse>() {
            @Override
            public void onResponse(Call<AllFeedbacksResponse> call, Response<AllFeedbacksResponse> response) {
                closeProgressDialog();
                if(!isFinishing()){
                    if(response != null && response.body() != null && response.body().getResult() != null) {
                        if (response.body().isSuccess()) {
                            // An empty successful result only shows the no-data text; the list and
                            // adapter are left unchanged.
                            if (response.body().getResult().size() == 0){
                                mNodataFoundTextView.setVisibility(View.VISIBLE);
                            }
                            else {
                                mNodataFoundTextView.setVisibility(View.GONE);
                                // The list is replaced, not merged, so each fetch mirrors the
                                // server's full thread.
                                list.clear();
                                list.addAll(response.body().getResult());
                                adapter.notifyDataSetChanged();
                                // The scroll is posted to the main-thread queue so it runs after
                                // this callback returns; with 5 items it scrolls to position 4.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                    }
                                });
                                // A successful non-empty fetch resets the saved "messageCount" to
                                // "0" and posts a BatchCountEvent with countUpdated true, so
                                // EventBus subscribers can refresh their counts.
                                BatchCountEvent event = new BatchCountEvent();
                                event.setCountUpdated(true);
                                mPreference.save("messageCount", "0");
                                EventBus.getDefault().post(event);
                            }

                        } else {
                            // On a failed fetch, the first result's is_active decides the outcome:
                            // "0" logs the user out and anything else shows the server message. An
                            // empty result shows the no-data text.
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                if (response.body().getResult().get(0).getIs_active().equalsIgnoreCase("0")) {
                                    Utility.clearDataAndMoveUserToLogin(mPreference, FeedbackActivity.this);
                                } else {
                                    Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), FeedbackActivity.this);
                                }
                            }
                            else {
                                mNodataFoundTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), FeedbackActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<AllFeedbacksResponse> call, Throwable t) {
                closeProgressDialog();
                // A failed fetch reports through a snackbar with the generic error text.
                Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), FeedbackActivity.this);
            }
        });
    }

    /** Method to set Param for User Feedback API
     *
     */
    private UserFeedBackRequest getParam(){
        // Every value goes through getAESEncodedString before it is set, including the trimmed
        // feedback text.
        feedBackRequest.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        feedBackRequest.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference,FeedbackActivity.this)));
        feedBackRequest.setUser_feedback(CondorUtility.getAESEncodedString(mUserFeedback.getText().toString().trim()));
        return feedBackRequest;
    }

    private GetProfileRequestBean getParamForFeedback(){
        // The fetch request carries only the encoded user id.
        feedbackBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return feedbackBean;
    }


    /**
     * ADD RESPONSE TO ADAPTER
     */
    private void addResponseToAdapterView(UserFeedBackResponse.ResultEntity result){
        // The row is built locally from the send response instead of fetching again, so the new
        // message appears without a second request.
        feedbackEntity = new AllFeedbacksResponse.ResultEntity();
        feedbackEntity.setUser_id(result.getId());
        feedbackEntity.setUser_feedback(result.getUser_feedback());
        // No server date is used; the created date is a leading space plus the localized just-now
        // text.
        feedbackEntity.setCreated_on(" "+mResource.getString(R.string.just_now));
        list.add(feedbackEntity);
        adapter.notifyDataSetChanged();
        // The input is cleared only on this success path, so a failed send keeps the typed text.
        mUserFeedback.setText("");
        // Scrolls straight to the last row without posting; for example, index 3 when the list now
        // has 4 items.
        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

}
