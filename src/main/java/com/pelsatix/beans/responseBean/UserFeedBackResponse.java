/*
 * Holds a success flag, a message and one result with the feedback id, its text and an is_active
 * value, all strings.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of api/UserfeedbackV4.0: the stored feedback.
 */
public class UserFeedBackResponse {

    private boolean success;
    private String message;
    /**
     * Null when never set.
     */
    private ResultEntity result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * Text, not a boolean; returned exactly as received.
         */
        private String is_active;
        private String id;
        private String user_feedback;

        public String getIs_active() {
            return is_active;
        }

        public String getId() {
            return id;
        }

        public String getUser_feedback() {
            return user_feedback;
        }
    }
}
