/*
 * Shows the user's refill records inside BalanceActivity, one page at a time, and adds each new
 * page to a single growing list. onViewCreated sets up the list and requests the first page if the
 * network is up. Swipe refresh and UpdateUi events from EventBus go through the same
 * callApiToGetRechargeList path. Each call sends the current pageCount and the stored user id. Its
 * callback appends the rows, advances pageCount, passes the full list to the activity for totals
 * and switches the empty-state text. The host must be a BalanceActivity.
 */
package com.pelsatix.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelsatix.R;
import com.pelsatix.activity.BalanceActivity;
import com.pelsatix.adapter.RefillListAdapter;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.SpentListRequestBEan;
import com.pelsatix.beans.responseBean.RechargeListResponse;
import com.pelsatix.events.UpdateUi;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RefillFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RefillFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RefillListAdapter refillListAdapter;
    private ListView listView;
    private TextView mNodataFoundTextView;
    private ApiServices mApiServices;
    private BalanceActivity activity;
    private PreferenceUtil mPreference;
    protected ProgressDialog mProgressDialog;
    private List<RechargeListResponse.ResultBean> list = new ArrayList<>();
    /**
     * Every row received so far, in arrival order; this is the list handed to the adapter, and new
     * rows appear by appending here and then notifying the adapter.
     */
    private List<RechargeListResponse.ResultBean> dataList = new ArrayList<>();
    SwipyRefreshLayout swipeRefreshLayout;
    private Button mAddMoreRechargeButton;
    private View view;
    private EventBus eventBus;
    @BindView(R.id.fragment_refill)
    LinearLayout linearLayout;
    /**
     * One request object is reused for every call, and getParam overwrites its page and user id
     * each time.
     */
    SpentListRequestBEan spentListRequestBEan= new SpentListRequestBEan();
    /**
     * page count on swipe refresh
     */
    int pageCount=1;

    public RefillFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RefillFragment.
     */
    public static RefillFragment newInstance(String param1, String param2) {
        RefillFragment fragment = new RefillFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so hosting this fragment in any activity other than
        // BalanceActivity throws ClassCastException.
        activity = (BalanceActivity) getActivity();
        mPreference = activity.getPreferenceUtil();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        eventBus = EventBus.getDefault();
        // Paired with the unregister in onDetach, so UpdateUi events reach this fragment only
        // while it is attached.
        eventBus.register(this);
    }

    /**
     * EventBus calls this on the main thread for each posted UpdateUi. pageCount is not reset, so
     * the fetch asks for the page after the last non-empty one and appends to the rows already
     * shown. setBalance runs even when the network check fails.
     */
    public void onEventMainThread(UpdateUi event) {
        if (event.isUpdateUi()) {
            if (Utility.isNetworkAvailable(getActivity(), activity.coordinatorLayout))
                callApiToGetRechargeList();
            activity.setBalance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_refill, null);
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LayoutInflater inflater = getActivity().getLayoutInflater();

        listView = (ListView) view.findViewById(R.id.refill_list);
        mNodataFoundTextView = (TextView) view.findViewById(R.id.no_data_found);
        mAddMoreRechargeButton = (Button) view.findViewById(R.id.addmore);

        // The adapter starts over the empty dataList, which the API callback fills later.
        refillListAdapter = new RefillListAdapter(getActivity(), dataList);
        swipeRefreshLayout=(SwipyRefreshLayout) view.findViewById(R.id.swiperefresh);

        listView.setAdapter(refillListAdapter);
        // Without a network connection nothing loads here, and the list stays empty until a swipe
        // or an UpdateUi event.
        if (Utility.isNetworkAvailable(getActivity(), activity.coordinatorLayout)) {
            callApiToGetRechargeList();
        }
        // A swipe in either direction requests the next page rather than reloading from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if ( Utility.isNetworkAvailable(getActivity(),activity.coordinatorLayout))
                {
                    callApiToGetRechargeList();
                }
            }
        });

        mAddMoreRechargeButton.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        // Without this unregister, the bus would keep delivering events to, and holding, a
        // detached fragment.
        EventBus.getDefault().unregister(this);
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Only the add-more button is handled, and it leaves navigation to the host activity.
        switch (v.getId()) {
            case R.id.addmore:
                activity.goToRechargeScreen();
                break;
        }
    }

    /**
     * this function calls api to getting recharge list
     */
    public void callApiToGetRechargeList()
    {
        /*get retrofit object*/
        mApiServices = CondorUtility.getApiServices(getActivity(), mPreference);
        // The CondorUtility services object only decides whether the call goes ahead; the request
        // itself is built on a separate AppRetrofit(1) instance.
        if (mApiServices != null) {
            /*create request parm*/
            String param = new Gson().toJson(getParam());
            // The request is getParam's object serialized by Gson, encoded by getBase64 and
            // wrapped in RootRequestModel, so it always carries the pageCount current at call
            // time.
            String base64String = CondorUtility.getBase64(activity, param);
            Call<RechargeListResponse> call = new AppRetrofit(1).getApiServices(getActivity(), new ProgressDialog(getActivity())).getUserRefillList(new RootRequestModel(base64String));
            final ProgressDialog progressDialog = CommonUtils.showProgressDialog(getActivity());
            ApiUtils.enqueueCall(call, new Callback<RechargeListResponse>() {
                @Override
                public void onResponse(Call<RechargeListResponse> call, Response<RechargeListResponse> response) {
                    activity.hideProgressDialogue();
                    CommonUtils.hideProgressDialog(progressDialog,getActivity());
                    // If the activity is finishing, the response is dropped without touching any
                    // view.
                    if (!activity.isFinishing()) {
                        /*check null*/
                        if(response!=null && response.body()!=null && response.body().getResult()!=null)
                        {
                            swipeRefreshLayout.setRefreshing(false);
                            /*check success*/
                            if (response.body().isSuccess()) {
                                list = response.body().getResult();
                                if (list != null) {
                                    /*check list size*/
                                    if (list != null && list.size() > 0) {
                                        // pageCount advances only when a page has rows. Starting
                                        // at 1, a first reply of 10 rows makes dataList 10 long
                                        // and pageCount 2, so the next refresh asks for page 2. If
                                        // page 2 comes back empty, pageCount stays 2 and later
                                        // refreshes ask for page 2 again.
                                        pageCount++;
                                        dataList.addAll(list);
                                        // The activity gets the whole accumulated list, not just
                                        // this page, for the totals it shows.
                                        activity.getTotalRefill(dataList);
                                        refillListAdapter.notifyDataSetChanged();
                                        mNodataFoundTextView.setVisibility(View.GONE);
                                    } else {
                                        activity.getTotalRefill(dataList);
                                        // The empty-state text appears only when nothing has ever
                                        // loaded; an empty later page keeps the existing rows
                                        // visible.
                                        if (listView.getAdapter().getCount() < 1) {
                                            /*show no data text when the list is still empty*/
                                            mNodataFoundTextView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                /*show no data text when the list is still empty*/
                                if (listView.getAdapter().getCount() < 1) {
                                    mNodataFoundTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        else
                        {
                            // A missing body or result shows a generic error and leaves the rows
                            // and pageCount unchanged.
                            Utility.showSnackBar(activity.coordinatorLayout,activity.resources.getString(R.string.err_has_occured),getActivity());
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }

                }

                @Override
                public void onFailure(Call<RechargeListResponse> call, Throwable t) {
                    CommonUtils.hideProgressDialog(progressDialog, getActivity());
                    // On a transport failure, dataList and pageCount stay as they were, so the
                    // next refresh asks for the same page again.
                    Utility.printRetrofitError();
                    swipeRefreshLayout.setRefreshing(false);

                }
            });
        }
    }

    /*prepare request parameters*/
    private SpentListRequestBEan getParam() {
        // The page number, as its decimal string, and the stored userId are both AES-encoded by
        // CondorUtility before they are set.
        spentListRequestBEan.setPage(CondorUtility.getAESEncodedString(pageCount+""));
        spentListRequestBEan.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return spentListRequestBEan;
    }
    private void getTotal(List<RechargeListResponse.ResultBean> data) {
        if (!getActivity().isFinishing()) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).getAmount();
            }
        }
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
