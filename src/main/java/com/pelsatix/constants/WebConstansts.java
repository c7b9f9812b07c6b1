/*
 * Holds three lowercase language names equal to AppConstants' ENGLISH_LANGUAGE, ARABIC_LANGUAGE
 * and FRENCH_LANGUAGE values.
 */
package com.pelsatix.constants;

public class WebConstansts {

    public static final String ARABIC="arabic";
    public static final String FRENCH="french";
    public static final String ENGLISH="english";

}
