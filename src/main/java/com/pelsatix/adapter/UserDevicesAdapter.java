/*
 * Shows each of the user's devices as a list row with its model name and a delete icon, and
 * reports delete taps back to the hosting screen. The context passed in serves both for inflating
 * rows and loading the font, and as the click listener, so it must implement ItemClickInterface or
 * construction fails with a ClassCastException. Taps are reported by adapter position, so the host
 * resolves the device from its own copy of the list.
 */
package com.pelsatix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatix.R;
import com.pelsatix.beans.responseBean.GetDevicesResponse;
import com.pelsatix.interfaces.ItemClickInterface;

import java.util.List;

/**
 * Adapter class for all the devices of users.
 */
public class UserDevicesAdapter extends RecyclerView.Adapter<UserDevicesAdapter.SessionHolder> {

    private Context mContext;
    /**
     * Held by reference, so the list the caller passes in is the one this adapter shows and
     * counts.
     */
    List<GetDevicesResponse.ResultBean> result;
    ItemClickInterface itemClickInterface;

    public UserDevicesAdapter(Context context, List<GetDevicesResponse.ResultBean> result) {
        this.mContext = context;
        this.result = result;
        // The cast runs once here, so a context that is not an ItemClickInterface fails at
        // construction, not on the first tap.
        itemClickInterface = (ItemClickInterface) context;
    }

    @Override
    public SessionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.user_devices_layout, parent, false);
        return new SessionHolder(v);
    }


    @Override
    public void onBindViewHolder(final SessionHolder holder, final int position) {

        GetDevicesResponse.ResultBean responseData = result.get(position);
        // Only a non-null entry updates the label.
        if (responseData != null) {
            // A null or empty model leaves the label empty.
            String model = responseData.getModel();
            if (!TextUtils.isEmpty(model)) {
                holder.mDeviceName.setText(model);
                // The font is loaded from assets on every bind that has a model.
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
                holder.mDeviceName.setTypeface(tf, Typeface.BOLD);
            } else {
                holder.mDeviceName.setText("");
            }
        }
        // The position is captured when the row is bound, so the host receives that index.
        holder.deleteDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterface.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Caches the row's label and delete icon so binding does not repeat the view lookups.
     */
    public class SessionHolder extends RecyclerView.ViewHolder {
        private TextView mDeviceName;
        private ImageView deleteDevice;

        public SessionHolder(View itemView) {
            super(itemView);
            mDeviceName = (TextView) itemView.findViewById(R.id.device_name);
            deleteDevice = (ImageView) itemView.findViewById(R.id.delete_user);
        }
    }
}
