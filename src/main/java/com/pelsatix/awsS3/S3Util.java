package com.pelsatix.awsS3;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.pelsatix.constants.ApiConstantsV5;
import com.pelsatix.constants.HostSetting;
import com.pelsatix.utils.PreferenceUtil;

import java.io.File;

/**
 * Uploads files to the app's S3 bucket with the AWS keys SplashActivity stored from Firebase.
 */
public class S3Util {

    /**
     * The S3 endpoint every client is built with (HostSetting).
     */
    public static String S3_ENDPOINT = HostSetting.s3("https://s3.amazonaws.com");

    /**
     * Bucket and folder of the profile pictures: where Dashboard, BaseActivity and
     * EditProfileActivityPart1 read them from.
     */
    public static final String PROFILE_IMAGE_FOLDER = "condordevelopment/profileimage";

    /**
     * @return an S3 client signed with the stored access and secret keys, addressing buckets by
     * path (so another S3 server on S3_ENDPOINT works) and signing uploads whole (S3SignerType)
     */
    public static AmazonS3Client getS3Client(Context context) {
        PreferenceUtil preferenceUtil = new PreferenceUtil(context);
        BasicAWSCredentials credentials = new BasicAWSCredentials(
                preferenceUtil.getStringValue(ApiConstantsV5.KEY_ACCESS),
                preferenceUtil.getStringValue(ApiConstantsV5.KEY_SECRET));
        AmazonS3Client s3Client = new AmazonS3Client(credentials, new ClientConfiguration().withSignerOverride("S3SignerType"));
        s3Client.setEndpoint(S3_ENDPOINT);
        s3Client.setS3ClientOptions(new S3ClientOptions().withPathStyleAccess(true));
        return s3Client;
    }

    /**
     * Uploads the file into PROFILE_IMAGE_FOLDER under its name; the listener gets the transfer's
     * state changes, progress and errors.
     */
    public static TransferObserver uploadFileToServer(Context context, File file, TransferListener listener) {
        TransferUtility transferUtility = TransferUtility.builder()
                .context(context.getApplicationContext())
                .s3Client(getS3Client(context))
                .build();
        int slash = PROFILE_IMAGE_FOLDER.indexOf('/');
        TransferObserver observer = transferUtility.upload(PROFILE_IMAGE_FOLDER.substring(0, slash),
                PROFILE_IMAGE_FOLDER.substring(slash + 1) + "/" + file.getName(), file);
        observer.setTransferListener(listener);
        return observer;
    }
}
