package com.pelsatix.awsS3;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.pelsatix.constants.ApiConstantsV5;
import com.pelsatix.constants.HostSetting;
import com.pelsatix.utils.PreferenceUtil;

import java.io.File;

/**
 * Uploads files to the app's S3 bucket with the AWS keys SplashActivity stored from Firebase.
 */
public class S3Util {

    /**
     * The S3 endpoint every client is built with; point it at another S3 server before an upload.
     */
    public static String S3_ENDPOINT = HostSetting.s3("https://s3.amazonaws.com");

    /**
     * Folder of the profile pictures; EditProfilePart2 builds the picture URL from it and the file
     * name.
     */
    public static final String PROFILE_IMAGE_FOLDER = "profileimage";

    /**
     * The bucket is the first segment of ApiConstantsV5.BUCKET_CATEGORY_IMAGE ("bucket/folder").
     */
    public static String getBucketName() {
        String bucketPath = ApiConstantsV5.BUCKET_CATEGORY_IMAGE;
        int slash = bucketPath.indexOf('/');
        return slash < 0 ? bucketPath : bucketPath.substring(0, slash);
    }

    /**
     * @return an S3 client signed with the stored access and secret keys
     */
    public static AmazonS3Client getS3Client(Context context) {
        PreferenceUtil preferenceUtil = new PreferenceUtil(context);
        BasicAWSCredentials credentials = new BasicAWSCredentials(
                preferenceUtil.getStringValue(ApiConstantsV5.KEY_ACCESS),
                preferenceUtil.getStringValue(ApiConstantsV5.KEY_SECRET));
        AmazonS3Client s3Client = new AmazonS3Client(credentials);
        s3Client.setEndpoint(S3_ENDPOINT);
        return s3Client;
    }

    /**
     * Uploads the file as profileimage/&lt;file name&gt;; the listener gets the transfer's state
     * changes, progress and errors.
     */
    public static TransferObserver uploadFileToServer(Context context, File file, TransferListener listener) {
        TransferUtility transferUtility = TransferUtility.builder()
                .context(context.getApplicationContext())
                .s3Client(getS3Client(context))
                .build();
        TransferObserver observer = transferUtility.upload(getBucketName(),
                PROFILE_IMAGE_FOLDER + "/" + file.getName(), file);
        observer.setTransferListener(listener);
        return observer;
    }
}
