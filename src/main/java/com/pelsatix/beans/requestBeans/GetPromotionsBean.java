package com.pelsatix.beans.requestBeans;

/**
 * Body of the promotions (banner) call.
 */
public class GetPromotionsBean {
}
