/*
 * Shows the user's spending records inside BalanceActivity, one page at a time, and adds each page
 * to one list shown by SpentListAdapter. onViewCreated wires the list and swipe refresh and
 * requests the first page if the network is up. Swipes and UpdateUi events from EventBus use
 * callApiToGetSpentList as well. Each call encodes pageCount and the stored user id. Its callback
 * appends rows, advances pageCount, passes the full list to the activity for the spent total and
 * shows empty-state text only while nothing has loaded. The host must be a BalanceActivity.
 */
package com.pelsatix.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsatix.R;
import com.pelsatix.activity.BalanceActivity;
import com.pelsatix.adapter.SpentListAdapter;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.SpentListRequestBEan;
import com.pelsatix.beans.responseBean.SpentListResponse;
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
 * Use the {@link SpentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SpentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private SpentListAdapter spentListAdapter;
    private ListView listView;
    private TextView mNodataFoundTextView;
    private ApiServices mApiServices;
    /**
     * Set once in onCreate; the callbacks use it for the snackbar container, string resources and
     * getTotalSpent.
     */
    private BalanceActivity activity;
    private PreferenceUtil mPreference;
    protected ProgressDialog mProgressDialog;
    SwipyRefreshLayout swipeRefreshLayout;
    private View view;
    private EventBus eventBus;
    /** request parameter*/
    SpentListRequestBEan spentListRequestBEan = new SpentListRequestBEan();
    /**
     * Holds only the most recent page; it is replaced on each successful reply.
     */
    private List <SpentListResponse.ResultBean> list = new ArrayList<>();
    /**
     * All rows received so far; the adapter is built over this list, so appending here and then
     * notifying the adapter is how new rows appear.
     */
    private List <SpentListResponse.ResultBean> dataList = new ArrayList<>();
    /**
     *  page count on swipe refresh
     */
    int pageCount = 1;

    public SpentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SpentFragment.
     */
    public static SpentFragment newInstance(String param1, String param2) {
        SpentFragment fragment = new SpentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unchecked cast throws ClassCastException if the host is not a BalanceActivity.
        activity = (BalanceActivity) getActivity();
        mPreference = activity.getPreferenceUtil();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_spent, null);
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        eventBus = EventBus.getDefault();
        // Paired with the unregister in onDetach, so events arrive only while the fragment is
        // attached.
        eventBus.register(this);
    }

    /**
     * EventBus delivers each UpdateUi here on the main thread. Because pageCount keeps its value,
     * the fetch requests the next page and appends to what is shown rather than reloading from
     * page 1.
     */
    public void onEventMainThread(UpdateUi event) {
        if (event.isUpdateUi()) {
            if (Utility.isNetworkAvailable(getActivity(), activity.coordinatorLayout))
                callApiToGetSpentList();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        mNodataFoundTextView = (TextView) view.findViewById(R.id.no_data_found);

        listView = (ListView) view.findViewById(R.id.spent_list);
        // The adapter starts over the empty dataList, which the API callback fills.
        spentListAdapter = new SpentListAdapter(getActivity(), dataList);
        swipeRefreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swiperefresh);

        listView.setAdapter(spentListAdapter);
        // Without a network connection the list stays empty until a swipe or an UpdateUi event.
        if (Utility.isNetworkAvailable(getActivity(), activity.coordinatorLayout)) {
            callApiToGetSpentList();
        }
        // Swiping in either direction loads the next page rather than reloading from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (Utility.isNetworkAvailable(getActivity(), activity.coordinatorLayout)) {
                    callApiToGetSpentList();
                }
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        // Without this unregister, the bus would keep a reference to the detached fragment and
        // keep calling it.
        EventBus.getDefault().unregister(this);
        mListener = null;
        super.onDetach();
    }

    /**
     * this function calls api to getting spent list
     */
    public void callApiToGetSpentList() {
        /*create api object*/
        mApiServices = CondorUtility.getApiServices(getActivity(), mPreference);
        // The CondorUtility services object only gates the call; the request itself goes through a
        // new AppRetrofit(1) instance.
        if (mApiServices != null) {
            /*getting param*/
            String param = new Gson().toJson(getParam());
            // getParam's object is turned into JSON, encoded by getBase64 and wrapped in
            // RootRequestModel, so each request carries the pageCount current when it is sent.
            String base64String = CondorUtility.getBase64(activity, param);
            Call<SpentListResponse> call = new AppRetrofit(1).getApiServices(getActivity(), new ProgressDialog(getActivity())).getUserSpentList(new RootRequestModel(base64String));
            // The dialog shown here is hidden in both onResponse and onFailure.
            final ProgressDialog progressDialog = CommonUtils.showProgressDialog(getActivity());
            ApiUtils.enqueueCall(call, new Callback<SpentListResponse>() {
                @Override
                public void onResponse(Call<SpentListResponse> call, Response<SpentListResponse> response) {
                    CommonUtils.hideProgressDialog(progressDialog, getActivity());
                    // A reply that arrives while the activity is finishing is ignored.
                    if (!activity.isFinishing()) {
                        /*check null*/
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            /*check success*/
                            if (response.body().isSuccess()) {
                                list = response.body().getResult();

                                if (list != null) {
                                    if (list != null && list.size() > 0) {
                                        // pageCount grows only after a non-empty page. For
                                        // example, pageCount 1 with 8 rows returned gives dataList
                                        // 8 rows and pageCount 2. A later empty reply leaves
                                        // pageCount at 2, so the next refresh asks for page 2
                                        // again.
                                        pageCount++;
                                        dataList.addAll(list);
                                        // The activity gets the full accumulated list, not just
                                        // this page, for the spent total.
                                        activity.getTotalSpent(dataList);
                                        spentListAdapter.notifyDataSetChanged();
                                        mNodataFoundTextView.setVisibility(View.GONE);
                                    } else {
                                        // An empty page still reports the current list, so the
                                        // total stays in step with what is shown.
                                        activity.getTotalSpent(dataList);
                                        if (listView.getAdapter().getCount() < 1) {
                                            /*check list size for data found*/
                                            mNodataFoundTextView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                /*check list size for data found*/

                                if (listView.getAdapter().getCount() < 1) {
                                    // A reply without success shows the empty-state text only when
                                    // no rows have been loaded yet.
                                    mNodataFoundTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            // A missing body or result keeps the existing rows and pageCount and
                            // shows a generic error.
                            Utility.showSnackBar(activity.coordinatorLayout, activity.resources.getString(R.string.err_has_occured), getActivity());
                        }

                    }

                }

                @Override
                public void onFailure(Call<SpentListResponse> call, Throwable t) {
                    CommonUtils.hideProgressDialog(progressDialog, getActivity());
                    // On a transport failure the same generic error is shown, and since pageCount
                    // is unchanged, the next refresh asks for the same page.
                    Utility.showSnackBar(activity.coordinatorLayout, activity.resources.getString(R.string.err_has_occured), getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /*get param payload*/
    private SpentListRequestBEan getParam() {
        // The page number as a decimal string and the stored userId are each AES-encoded by
        // CondorUtility before being set on the shared request object.
        spentListRequestBEan.setPage(CondorUtility.getAESEncodedString(pageCount+""));
        spentListRequestBEan.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return spentListRequestBEan;
    }

    private void getTotal(List <SpentListResponse.ResultBean> data) {
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
