/*
 * Backs a ListView of spent transactions using the same balance_item row layout as the refill
 * list. Each row shows the formatted spend date, the first word of that date in a circle, a
 * reference number, the spent-on text in the user's language and the amount with a currency mark.
 * Row views are reused through a ViewHolder kept in each view's tag.
 */
package com.pelsatix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.responseBean.SpentListResponse;
import com.pelsatix.utils.Utility;

import java.util.List;

public class SpentListAdapter extends BaseAdapter {

    private List<SpentListResponse.ResultBean> list;
    private Activity mactivity;

    public SpentListAdapter(Activity mActivity, List<SpentListResponse.ResultBean> listBean) {

        mactivity = mActivity;
        list = listBean;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the caller must notify the ListView after changing it.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the transaction bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public TextView RechargeDate;
        public TextView ReferenceNumber;
        public TextView AmountSpent;
        public TextView dateCircle;
        public TextView TransactionSuccess;
        public TextView TransactionDetails;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates and looks up views only when no recycled row is given; otherwise the holder
        // comes back from the tag.
        if (view == null) {
            LayoutInflater vi = mactivity.getLayoutInflater();
            // Inflating with a null parent means the layout_ attributes on the layout's root
            // element are ignored.
            view = vi.inflate(R.layout.balance_item, null);
            holder = new ViewHolder();
            holder.RechargeDate = (TextView) view.findViewById(R.id.balance_transaction_date);
            holder.ReferenceNumber = (TextView) view.findViewById(R.id.referenceNumber);
            holder.TransactionDetails = (TextView) view.findViewById(R.id.transactionDetails);
            holder.AmountSpent = (TextView) view.findViewById(R.id.transactionAmount);
            holder.dateCircle = (TextView) view.findViewById(R.id.date_circle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SpentListResponse.ResultBean item = list.get(position);
        if (item != null) {
            // getFormatedDate must return non-null text, because it is split next.
            String day =  Utility.getFormatedDate(item.getSpent_at());
            holder.RechargeDate.setText(day);

            // The first space-separated word goes in the circle; text with no space shows whole.
            String[] arrstr = day.split(" ");
            holder.dateCircle.setText(arrstr[0]);

            // Throws if the reference number is null, because it is trimmed.
            holder.ReferenceNumber.setText(mactivity.getString(R.string.reference) + " " + item.getRefrence_number().trim());

            String languagePreffered = Utility.getUserLanguage(ApplicationClass.getInstance());

            // Compared ignoring case; with another language the details text is left as it was.
            // String concatenation turns a null spent-on value into the word null.
            if (languagePreffered.equalsIgnoreCase("english")) {
                holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + item.getSpent_on());

            } else if (languagePreffered.equalsIgnoreCase("arabic")) {
                holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + item.getSpent_on_ar());
            } else if (languagePreffered.equalsIgnoreCase("french")) {
                holder.TransactionDetails.setText(mactivity.getString(R.string.detail) + " " + item.getSpent_on_fr());
            }
            // Arabic puts a fixed Arabic suffix in parentheses after the amount; otherwise the
            // currency_sign string comes before it.
            if(Utility.isLangaugeArabic(mactivity)){
                holder.AmountSpent.setText(item.getAmount() + "(ن.ك)");
            } else {
                String amt = mactivity.getResources().getString(R.string.currency_sign) + item.getAmount();
                holder.AmountSpent.setText(amt);
            }

        }
        return view;
    }

}
