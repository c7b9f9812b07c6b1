/*
 * Declares a screen that adds no members beyond those of BaseActivity.
 */
package com.pelsatix.activity;

public class Splash extends BaseActivity {
}
