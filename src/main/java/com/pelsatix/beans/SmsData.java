package com.pelsatix.beans;

/**
 * Body of the messages upload call.
 */
public class SmsData {
}
