package com.pelsatix.beans.requestBeans;

/**
 * Reply type of the token call.
 */
public class TokenResponse {
}
