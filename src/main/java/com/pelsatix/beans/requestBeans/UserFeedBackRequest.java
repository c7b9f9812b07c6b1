/*
 * Holds one feedback text with the user id and a language string.
 * AllFeedbacksResponse.ResultEntity has user_id and user_feedback fields with the same names, so
 * the two line up when feedback is listed back.
 */
package com.pelsatix.beans.requestBeans;

/**
 * One feedback entry of a user.
 */
public class UserFeedBackRequest {

    private String user_id;
    private String language;
    private String user_feedback;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUser_feedback() {
        return user_feedback;
    }

    public void setUser_feedback(String user_feedback) {
        this.user_feedback = user_feedback;
    }
}
