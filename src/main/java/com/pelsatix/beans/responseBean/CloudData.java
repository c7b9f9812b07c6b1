/*
 * Reports the user's cloud storage: a refreshed access token together with the total, contact and
 * message sizes. The sizes are strings, so a caller parses them before adding or formatting them,
 * and a non-numeric value fails at that point, not here.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of api/getCloudDetailV4.0: the user's cloud usage in bytes.
 */
public class CloudData {

    private boolean success;
    private String message;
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

        private AccessTokenEntity access_token;
        private String total_size;
        private String contact_size;
        private String sms_size;

        /**
         * The getter is named getAccessToken, unlike the snake_case access_token field it returns.
         */
        public AccessTokenEntity getAccessToken() {
            return access_token;
        }

        public String getTotal_size() {
            return total_size;
        }

        public String getContact_size() {
            return contact_size;
        }

        public String getSms_size() {
            return sms_size;
        }

        /**
         * The refreshed session token the secure client checks with CondorUtility.checkAuthToken.
         */
        public static class AccessTokenEntity {

            /**
             * The three token values have getters only, so code outside this class cannot change
             * them once the reply has been read.
             */
            private String auth_token;
            private String expiry_time;
            private String new_token;

            public String getAuth_token() {
                return auth_token;
            }

            public String getExpiry_time() {
                return expiry_time;
            }

            public String getNew_token() {
                return new_token;
            }
        }
    }
}
