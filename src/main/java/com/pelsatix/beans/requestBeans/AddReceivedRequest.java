package com.pelsatix.beans.requestBeans;

/**
 * Body reporting that an ad was received (api/receivedAdV4.0).
 */
public class AddReceivedRequest {
}
