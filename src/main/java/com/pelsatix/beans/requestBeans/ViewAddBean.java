package com.pelsatix.beans.requestBeans;

/**
 * Body of the ad view report (api/viewAdsV4.0).
 */
public class ViewAddBean {
}
