/*
 * Runs Utility.getIPAddress on a background thread and passes the result to an IpInterface back on
 * the main thread. Like any AsyncTask, an instance can be executed only once, so each lookup needs
 * a new object.
 */
package com.pelsatix.utils;

import android.os.AsyncTask;

import com.pelsatix.interfaces.IpInterface;

/**
 * Looks up the device's own IPv4 address off the main thread and hands it to the listener
 * ("" when the device has none besides loopback).
 */
public class IpAddress extends AsyncTask<Void, Void, String> {
    private IpInterface listener;

    public IpAddress(IpInterface listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        return Utility.getIPAddress();
    }

    @Override
    protected void onPostExecute(String ip) {
        // onPostExecute runs on the main thread, so the listener may update views directly.
        listener.getIp(ip);
    }
}
