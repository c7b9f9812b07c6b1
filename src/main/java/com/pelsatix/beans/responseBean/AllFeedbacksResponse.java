/*
 * Wraps the list of feedback entries with the usual success flag and message. Each ResultEntity
 * pairs the user's text and its creation time with the admin reply and its reply time. All of
 * these are strings, so the times are shown or parsed exactly as the server sent them.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of api/feedbackV4.0: the user's feedback and the replies to it.
 */
public class AllFeedbacksResponse {

    private boolean success;
    private String message;
    private List<ResultEntity> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {

        private String is_active;
        private String user_id;
        private String user_feedback;
        private String created_on;
        private String admin_feedback;
        private String responce_on;

        public String getIs_active() {
            return is_active;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * Setters exist only for user_id, user_feedback and created_on. Code outside the class can
         * read is_active and the two reply fields but cannot set them.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_feedback() {
            return user_feedback;
        }

        public void setUser_feedback(String user_feedback) {
            this.user_feedback = user_feedback;
        }

        public String getCreated_on() {
            return created_on;
        }

        public void setCreated_on(String created_on) {
            this.created_on = created_on;
        }

        public String getAdmin_feedback() {
            return admin_feedback;
        }

        public String getResponce_on() {
            return responce_on;
        }
    }
}
