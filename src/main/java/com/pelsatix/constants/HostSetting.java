/*
 * Maps each outside address to a fixed port on one host. backend keeps the request path, while
 * firebase and s3 ignore the URL they are given.
 */
package com.pelsatix.constants;

/**
 * The one setting that points the app's outside addresses at another machine: when the system
 * property "pelsatix.host" is set (e.g. "localhost", where the replacement servers run), the
 * backend, Firebase and S3 addresses go to that host; unset, the given addresses stay.
 */
public class HostSetting {

    /**
     * Read once when the class loads, so setting the property later has no effect.
     */
    private static final String HOST = System.getProperty("pelsatix.host");

    /** The backend (common, passport and catalogue): port 8085, the given path kept. */
    public static String backend(String url) {
        // The regex strips a lowercase scheme, the host and any port, keeping path and query; a
        // path of /common/userLogin goes unchanged to port 8085 of HOST. If url has no lowercase
        // scheme, nothing is stripped and the whole url is appended.
        return HOST == null ? url : "http://" + HOST + ":8085" + url.replaceFirst("^[a-z]+://[^/]+", "");
    }

    /** The Firebase database: port 5000. */
    public static String firebase(String url) {
        return HOST == null ? url : "http://" + HOST + ":5000/";
    }

    /** The S3 endpoint: port 4568. */
    public static String s3(String url) {
        return HOST == null ? url : "http://" + HOST + ":4568";
    }
}
