/*
 * Holds the listAdvertisement reply: a success flag, a message and a list of ad entries. Each
 * entry has an id, a target url and an image, all strings. There are no setters, so values arrive
 * only through field writes.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of passport/listAdvertisement: the ads the user can view.
 */
public class GetAdvertisementListResponse {

    private boolean success;
    private String message;
    /**
     * Null when never set, so check it for null before iterating.
     */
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

        private String id;
        private String url;
        private String image;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
