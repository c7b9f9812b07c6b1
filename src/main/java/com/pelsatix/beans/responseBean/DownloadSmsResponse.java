/*
 * Lists stored messages as number, date and body strings. The date is text, so the caller must
 * parse it to sort or format it. Unlike DownloadContactsResponse, this reply carries no access
 * token.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of api/downloadCloudV4.0 for messages.
 */
public class DownloadSmsResponse {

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

        private String number;
        private String date;
        private String body;

        public String getNumber() {
            return number;
        }

        public String getDate() {
            return date;
        }

        public String getBody() {
            return body;
        }
    }
}
