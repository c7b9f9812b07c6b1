/*
 * Holds the getProductsDetails reply: a success flag, a message and a list of product entries.
 * Each entry nests three lists (images, comments and technical characteristics) beside plain text
 * fields such as names, description and rating. Every getter returns its field as stored, so lists
 * are null when never set and number-like values such as the rating stay strings.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of the catalogue getProductsDetails call.
 */
public class GetProductDetailsResponse {

    private boolean success;
    private String message;
    /**
     * Null when never set; otherwise one entry per product returned.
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

        private String marketingName;
        private String prodName;
        private String famille;
        /**
         * Each element wraps one image value; the list is null when never set.
         */
        private List<AllImagesEntity> allImages;
        /**
         * A single string, not split into parts here.
         */
        private String options;
        private List<AllCommentsEntity> allComments;
        private String prodDes;
        private String prodImage;
        /**
         * Kept as text, so parse it before any numeric use.
         */
        private String rating;
        /**
         * Pairs of a designation and a value, both strings.
         */
        private List<CatactersitqueTechniqueEntity> catactersitque_technique;

        public String getMarketingName() {
            return marketingName;
        }

        public String getProdName() {
            return prodName;
        }

        public String getFamille() {
            return famille;
        }

        public List<AllImagesEntity> getAllImages() {
            return allImages;
        }

        public String getOptions() {
            return options;
        }

        public List<AllCommentsEntity> getAllComments() {
            return allComments;
        }

        public String getProdDes() {
            return prodDes;
        }

        public String getProdImage() {
            return prodImage;
        }

        public String getRating() {
            return rating;
        }

        public List<CatactersitqueTechniqueEntity> getCatactersitque_technique() {
            return catactersitque_technique;
        }

        public static class AllImagesEntity {

            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class AllCommentsEntity {

            private String username;
            private String comment;
            /**
             * Kept as text exactly as received; no date parsing happens here.
             */
            private String datetime;

            public String getUsername() {
                return username;
            }

            public String getComment() {
                return comment;
            }

            public String getDatetime() {
                return datetime;
            }
        }

        /**
         * One row of the characteristics table: a label and its value.
         */
        public static class CatactersitqueTechniqueEntity {

            private String designation_caracteristique;
            private String valeur_caracteristique;

            public String getDesignation_caracteristique() {
                return designation_caracteristique;
            }

            public String getValeur_caracteristique() {
                return valeur_caracteristique;
            }
        }
    }
}
