/*
 * Backs a ListView of refill transactions. Each row shows a formatted date, the first word of that
 * date in a circle, a reference number, a detail line in the user's language and the amount with a
 * currency mark. Row views are reused through a ViewHolder kept in each view's tag.
 */
package com.pelsatix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.responseBean.RechargeListResponse;
import com.pelsatix.utils.Utility;

import java.util.List;

public class RefillListAdapter extends BaseAdapter {
    private List<RechargeListResponse.ResultBean> list;
    private Activity mactivity;

    public RefillListAdapter(Activity activity, List<RechargeListResponse.ResultBean> paymentList) {
        mactivity = activity;
        list = paymentList;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the caller must notify the ListView after changing it.
        return list.size();

    }


    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the transaction bean.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Only a row that is not recycled is inflated and searched for its views; recycled rows
        // reuse the holder from their tag.
        if (view == null) {
            LayoutInflater vi = mactivity.getLayoutInflater();
            // Inflating with a null parent means the layout_ attributes on the layout's root
            // element are ignored.
            view = vi.inflate(R.layout.balance_item, null);
            holder = new ViewHolder();
            holder.RechargeDate = (TextView) view.findViewById(R.id.balance_transaction_date);
            holder.ReferenceNumber = (TextView) view.findViewById(R.id.referenceNumber);
            holder.AmountSpent = (TextView) view.findViewById(R.id.transactionAmount);
            holder.dateCircle = (TextView) view.findViewById(R.id.date_circle);
            holder.TransactionDetails = (TextView) view.findViewById(R.id.transactionDetails);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RechargeListResponse.ResultBean item = list.get(position);
        if (item != null) {
            // getFormatedDate must return non-null text here, because the next steps split it.
            String day = Utility.getFormatedDate(item.getCreated_at());
            holder.RechargeDate.setText(day);

            // Splits on single spaces; if the formatted text were "12 Mar 2020" the circle would
            // show "12", and text without a space shows whole.
            String[] arrstr = day.split(" ");
            holder.dateCircle.setText(arrstr[0]);

            // Throws if the reference number is null, because it is trimmed.
            holder.ReferenceNumber.setText(mactivity.getString(R.string.reference) + " " + item.getRefrence_number().trim());

            // Compared ignoring case; a language other than these three leaves the details text
            // untouched, so a recycled row keeps its old text.
            String languagePreffered = Utility.getUserLanguage(ApplicationClass.getInstance());
            if (languagePreffered.equalsIgnoreCase("english")) {
                String description = item.getDescription();
                // An empty or null description falls back to the no-record text after the detail
                // label.
                if (!TextUtils.isEmpty(description)) {
                    holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + description);
                } else {
                    holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + mactivity.getString(R.string.no_record_exist));
                }
            } else if (languagePreffered.equalsIgnoreCase("arabic")) {
                String description_ar = item.getDescription_ar();
                if (!TextUtils.isEmpty(description_ar)) {
                    holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + description_ar);
                } else {
                    holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + mactivity.getString(R.string.no_record_exist));
                }
            } else if (languagePreffered.equalsIgnoreCase("french")) {
                String description_fr = item.getDescription_fr();
                if (!TextUtils.isEmpty(description_fr)) {
                    holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + description_fr);
                } else {
                    holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + mactivity.getString(R.string.no_record_exist));
                }
            }

            // Arabic shows the amount followed by a fixed Arabic suffix in parentheses; any other
            // language puts currency_sign before the amount, for example the sign followed by 5
            // for an amount of 5.
            if(Utility.isLangaugeArabic(mactivity)){
                holder.AmountSpent.setText(item.getAmount() + "(ن.ك)");
            } else {
                String amt = mactivity.getResources().getString(R.string.currency_sign) + item.getAmount();
                holder.AmountSpent.setText(amt);
            }

        }
        return view;
    }

    public static class ViewHolder {
        public TextView RechargeDate;
        public TextView ReferenceNumber;
        public TextView AmountSpent;
        public TextView dateCircle;
        public TextView TransactionDetails;
    }
}
