package com.pelsatix.beans;

/**
 * Body of the contacts upload call.
 */
public class ContactsBean {
}
