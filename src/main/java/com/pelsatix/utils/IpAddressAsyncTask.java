/*
 * Fetches the device's public IP address off the UI thread and hands it to an OnTaskCompleted
 * listener. doInBackground makes one HTTP GET, parses the body as a JSON object and reads its "ip"
 * field, and onPostExecute then delivers that string on the main thread.
 */
package com.pelsatix.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.pelsatix.interfaces.OnTaskCompleted;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class IpAddressAsyncTask extends AsyncTask<Object, Object, Object> {
    private OnTaskCompleted listener;
    private Context context;


    public IpAddressAsyncTask(OnTaskCompleted listener, Context context) {
        this.listener = listener;
        this.context = context;

    }

    @Override
    protected Object doInBackground(Object... params) {
        // This empty string is what the listener receives if any step fails, whether the network
        // call, the JSON parse or a missing "ip" key, because the catch block swallows every
        // exception.
        String ipAddress = "";
        try{
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet("http://ip2country.sourceforge.net/ip2c.php?format=JSON");
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();
            String content = EntityUtils.toString(entity).trim();
            JSONObject jsonObject = new JSONObject(content);
            ipAddress = jsonObject.getString("ip");
        }catch (Exception e){

        }

        return ipAddress;
    }

    @Override
    protected void onPostExecute(Object output) {

        // output is always the String returned above, never null, so toString() just passes that
        // text through; listener must be non-null.
        listener.onTaskCompleted(output.toString());
    }

}
