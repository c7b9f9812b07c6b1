package com.pelsatix.beans.requestBeans;

/**
 * Body of the model location update call.
 */
public class UpdateModelLocationBean {
}
