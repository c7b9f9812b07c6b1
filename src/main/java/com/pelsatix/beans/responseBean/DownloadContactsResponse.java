/*
 * Returns the stored contacts as name and number pairs, with a refreshed access token, under a
 * success flag and a message.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of api/downloadCloudV4.0 for contacts.
 */
public class DownloadContactsResponse {

    private boolean success;
    private String message;
    private ResultEntity result;

    /**
     * Named getSuccess rather than isSuccess, unlike the other reply beans, so callers must use
     * this name.
     */
    public boolean getSuccess() {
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
        private List<CloudDataEntity> cloud_data;

        /**
         * Returns the access_token field; the getter name is camelCase while the field stays
         * snake_case.
         */
        public AccessTokenEntity getAccessToken() {
            return access_token;
        }

        public List<CloudDataEntity> getCloud_data() {
            return cloud_data;
        }

        /**
         * The refreshed session token the secure client checks with CondorUtility.checkAuthToken.
         */
        public static class AccessTokenEntity {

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

        /**
         * One contact. Unlike the other fields here, contactName and contactNumber are camelCase,
         * so the reply must use these exact keys if it is read by field name.
         */
        public static class CloudDataEntity {

            private String contactName;
            private String contactNumber;

            public String getContactName() {
                return contactName;
            }

            public String getContactNumber() {
                return contactNumber;
            }
        }
    }
}
