/*
 * Takes a new auth token and its expiry from the TokenExtra and TokenExpiryTime extras. Only when
 * a userId is stored in preferences, it saves both as authToken and tokenExpiryTime and then
 * writes them to the content-provider rows whose userId matches. The action check only adds a log
 * line; the rest runs for any action. Failures of the provider update are caught and ignored, and
 * the preference saves made before it remain.
 */
package com.pelsatix.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;

public class TokenUpdateReciever extends BroadcastReceiver{


    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent.getAction().equals("com.condor.tokenUpdateReciever")){

            Log.e("TokenUpdateIntent","recieved");

        }

        PreferenceUtil mPref = new PreferenceUtil(context);

        String userId = mPref.getStringValue("userId");

        if(!TextUtils.isEmpty(userId)){

            String token = intent.getStringExtra("TokenExtra");

            String expiry = intent.getStringExtra("TokenExpiryTime");

            mPref.save("authToken",token);

            mPref.save("tokenExpiryTime",expiry);

            try{

                String URL = "content://dz.condor.Pelsatix/signUpDetails";
                ContentValues values = new ContentValues();

                values.put("authToken", token);
                values.put("tokenExpiryTime", expiry);

                Uri uri = Uri.parse( URL );

                // Returns the number of rows changed, so 0 means no row has this userId.
                int newTokenUpdate = context.getContentResolver().update( uri, values, "userId=?",new String[]{String.valueOf(userId)} );

                Lg.e("UpdateValue",""+newTokenUpdate);

            }catch (Exception e){


            }

        }

    }
}
