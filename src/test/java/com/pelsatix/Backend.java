/*
 * Talks to the test backend over plain HTTP, so tests can create users, read the OTPs it sent and
 * seed cloud data without going through the app's screens. Every call goes through request. It
 * first makes sure the servers are running through Phone.servers, then sends either a GET or a
 * JSON POST and parses the reply as one JSON object. post encodes the bean the way the app does,
 * so the backend takes it as a request from the app.
 */
package com.pelsatix;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsatix.utils.CondorUtility;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the tests ask of the replacement backend directly: a verified user made with the app's
 * request encoding, and the OTPs it "sends".
 */
public class Backend {

    /**
     * Base that every path is appended to; paths are therefore written without a leading slash.
     */
    private static final String URL = "http://localhost:8085/";

    /** Signs a verified user up; returns the user id. */
    public static String user(String email, String phone, String password) {
        // A TreeMap keeps the keys sorted, so the JSON sent is the same on every run.
        Map<String, String> bean = new TreeMap<>();
        bean.put("first_name", "Test");
        bean.put("last_name", "User");
        bean.put("email", email);
        bean.put("phone", phone);
        bean.put("password", password);
        bean.put("country", "Algeria");
        bean.put("dob", "1990-04-23");
        bean.put("language", "english");
        // Registration leaves the user unverified. The OTP is then read back from the backend and
        // submitted, so the returned id belongs to a user who can sign in directly.
        String userId = post("v6/common/userRegistration", bean).getAsJsonObject("result").get("user_id").getAsString();
        Map<String, String> otp = new TreeMap<>();
        otp.put("user_id", userId);
        otp.put("otp", otp(email));
        post("v6/common/verifyOtp", otp);
        return userId;
    }

    /** A unique test phone number (digits only, with Algeria's code). */
    public static String phone() {
        // Characters 4 to 11 of nanoTime give eight digits after the prefix. Two calls differ
        // because nanoTime keeps advancing, and substring throws if nanoTime has fewer than 12
        // digits.
        return "+2135" + String.valueOf(System.nanoTime()).substring(4, 12);
    }

    /** The last OTP the backend sent to that user (email, phone or user id). */
    public static String otp(String user) {
        // In a query string a plus would read as a space, so phone numbers have it escaped as %2B.
        return get("_test/otp?user=" + user.replace("+", "%2B")).get("otp").getAsString();
    }

    /** POSTs the bean as the app does: each value AES-encoded, the JSON Base64 in {"data": ...}. */
    public static JsonObject post(String path, Map<String, String> bean) {
        Map<String, String> encoded = new TreeMap<>();
        // Only the values are encoded, one by one, before the map becomes JSON. The key names stay
        // as they are.
        bean.forEach((key, value) -> encoded.put(key, CondorUtility.getAESEncodedString(value)));
        JsonObject root = new JsonObject();
        root.addProperty("data", CondorUtility.getBase64(null, new Gson().toJson(encoded)));
        return request(path, root.toString());
    }

    public static JsonObject get(String path) {
        return request(path, null);
    }

    private static JsonObject request(String path, String body) {
        // Called before every connection, so Backend works even before any Phone has been created.
        Phone.servers();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(URL + path).openConnection();
            // A null body means a GET. Turning output on with setDoOutput makes HttpURLConnection
            // send a POST.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // An error status makes getInputStream throw. It is rethrown as an
            // IllegalStateException carrying the path, so the failing call shows in the test
            // report.
            try (InputStream in = connection.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    /**
     * Stores contacts ("name=number") in the user's cloud, as an earlier upload from one of the
     * user's phones did (api/uploadCloudV4.0, values AES-encoded).
     */
    public static void cloudContacts(String userId, String... nameNumbers) {
        JsonArray contacts = new JsonArray();
        for (String nameNumber : nameNumbers) {
            // A limit of 2 keeps any further "=" inside the number. An entry with no "=" throws on
            // parts[1].
            String[] parts = nameNumber.split("=", 2);
            JsonObject contact = new JsonObject();
            contact.addProperty("contactName", CondorUtility.getAESEncodedString(parts[0]));
            contact.addProperty("contactNumber", CondorUtility.getAESEncodedString(parts[1]));
            contacts.add(contact);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("user_id", CondorUtility.getAESEncodedString(userId));
        bean.add("contacts", contacts);
        // Sent as plain JSON with each value encoded, not wrapped in the Base64 "data" object the
        // way post does. The reply is ignored.
        request("v6/api/uploadCloudV4.0", bean.toString());
    }
}
