/*
 * Lists downloadable apps from a list held by ApplicationClass, showing each app's name, image and
 * an icon that tells whether its package is installed on the device. When a row's app is not
 * installed, tapping it stores the package name in the application instance and passes an
 * AppItemData to the context, which must implement AppItemClickInterface. Tapping a row whose app
 * is installed does nothing.
 */
package com.pelsatix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.AppItemData;
import com.pelsatix.beans.responseBean.DownloadAppResponse;
import com.pelsatix.constants.ApiConstantsV5;
import com.pelsatix.interfaces.AppItemClickInterface;
import com.pelsatix.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DownloadThemesAdapter extends RecyclerView.Adapter<DownloadThemesAdapter.SearchViewHolder> {

    /**
     * Static field, so every instance shares it; each new adapter reassigns it, and all instances
     * then read the list the latest constructor fetched.
     */
    private static List<DownloadAppResponse.ResultBean> appsEntitiesList;
    private Context context;
    AppItemClickInterface itemClickInterface;

    public DownloadThemesAdapter(Context context) {
        appsEntitiesList = ApplicationClass.getAppsEntitiesList();
        this.context = context;
        // Throws ClassCastException if the context does not implement AppItemClickInterface.
        this.itemClickInterface = (AppItemClickInterface) context;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_install_app_list_items, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, int position) {

        // A null entry is skipped entirely, leaving the row's views and click listener as a
        // previous bind set them.
        final DownloadAppResponse.ResultBean appData = appsEntitiesList.get(position);
        if (appData != null) {

            holder.mAppName.setText(appData.getApp_name());

            final String packageName = appData.getApp_package();

            final String app_image_url = appData.getApp_image_url();

            final boolean isAppInstalled;
            // Without a package name the app counts as not installed, so its row still reacts to
            // clicks, and it shows no download icon (a recycled row's is cleared).
            if (!TextUtils.isEmpty(packageName)) {

                // Checked on every bind and captured in a final local, so the click listener sees
                // the state found at bind time.
                isAppInstalled = Utility.appInstalledOrNot(context, packageName);
                if (isAppInstalled) {
                    Picasso.with(context).load(R.drawable.download_complete).into(holder.mDownloadImage);
                } else {
                    Picasso.with(context).load(R.drawable.download).into(holder.mDownloadImage);
                }
            } else {
                isAppInstalled = false;
                Picasso.with(context).cancelRequest(holder.mDownloadImage);
                holder.mDownloadImage.setImageDrawable(null);
            }

            // Turns the stored image name into a full URL in the category image bucket, then loads
            // it without transformation.
            String appImageUrl = Utility.getImageUrlFromS3(context, app_image_url, ApiConstantsV5.BUCKET_CATEGORY_IMAGE);
            Utility.setImageViaGlideWithoutTransformation(appImageUrl, holder.mAppImage, context);

            // A new listener is attached on every bind so that a recycled row acts on its current
            // item, not the item it showed before.
            holder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isAppInstalled) {
                        AppItemData itemData = new AppItemData();
                        itemData.setPkgName(packageName);
                        // Appending an empty string turns the numeric id into text, for example 42
                        // becomes "42".
                        itemData.setAppId(appData.getDownloadable_app_id() + "");

                        // Stored on the application instance before the callback, so the receiver
                        // and later code can read which package was requested.
                        ApplicationClass.getInstance().setDownloadAppPackageName(packageName);

                        itemClickInterface.itemClick(itemData);
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return appsEntitiesList.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mDownloadImage;
        private TextView mAppName;
        private LinearLayout mLayout;
        private ImageView mAppImage;

        public SearchViewHolder(View itemView) {
            super(itemView);

            mAppName = (TextView) itemView.findViewById(R.id.app_name);
            mLayout = (LinearLayout) itemView.findViewById(R.id.layout);
            mAppImage = (ImageView) itemView.findViewById(R.id.app_image);
            mDownloadImage = (ImageView) itemView.findViewById(R.id.image_download);
        }

    }
}
