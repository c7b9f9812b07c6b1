package com.pelsatix.beans.requestBeans;

/**
 * Body of the cloud city update call.
 */
public class UpdateCityBean {
}
