package com.telvovan.henle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Test-side access to the stub server (stubs/server) with its master key: state the tests set up or check. */
public final class StubServer {
    public static final String BASE = "http://127.0.0.1:1337";
    public static final String PASSWORD = "secret123";

    private StubServer() {
    }

    public static JsonElement call(String method, String path, Object body, String sessionToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "YOUR_PARSE_APP_ID");
        if (sessionToken == null) c.setRequestProperty("X-Parse-Master-Key", "stub-master-key");
        else if (!sessionToken.isEmpty()) c.setRequestProperty("X-Parse-Session-Token", sessionToken);
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Calls a cloud function as the user with this session; returns "result" (or the error object). */
    public static JsonElement function(String name, Object body, String sessionToken) throws Exception {
        JsonElement answer = call("POST", "/parse/functions/" + name, body == null ? new JsonObject() : body, sessionToken);
        return answer.getAsJsonObject().has("result") ? answer.getAsJsonObject().get("result") : answer;
    }

    /** Signs a new user up (unique e-mail) and returns its session token. */
    public static String newUser(String email) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("username", email);
        user.addProperty("email", email);
        user.addProperty("password", PASSWORD);
        return call("POST", "/parse/users", user, "").getAsJsonObject().get("sessionToken").getAsString();
    }

    public static String uniqueEmail(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Logs in over REST and returns the session token. */
    public static String logIn(String email) throws Exception {
        return call("GET", "/parse/login?username=" + URLEncoder.encode(email, "UTF-8") + "&password=" + PASSWORD, null, "")
                .getAsJsonObject().get("sessionToken").getAsString();
    }

    /** Ends every session of this user on the server (as an expired or revoked session would). */
    public static void revokeSessions(String email) throws Exception {
        JsonObject user = call("GET", "/parse/users?where=" + URLEncoder.encode("{\"username\":\"" + email + "\"}", "UTF-8"), null, null)
                .getAsJsonObject().getAsJsonArray("results").get(0).getAsJsonObject();
        String where = "{\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + user.get("objectId").getAsString() + "\"}}";
        JsonArray sessions = call("GET", "/parse/sessions?where=" + URLEncoder.encode(where, "UTF-8"), null, null)
                .getAsJsonObject().getAsJsonArray("results");
        for (JsonElement s : sessions) call("DELETE", "/parse/sessions/" + s.getAsJsonObject().get("objectId").getAsString(), null, null);
    }

    /** Sets the app version the server requires (splash answers requiresUpdate below it). */
    public static void setMinimumAppVersion(String version) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("minimumAppVersion", version);
        JsonObject body = new JsonObject();
        body.add("params", params);
        call("PUT", "/parse/config", body, null);
    }

    public static JsonArray mails(String to) throws Exception {
        return call("GET", "/test/mails?to=" + URLEncoder.encode(to, "UTF-8"), null, null).getAsJsonArray();
    }
}
