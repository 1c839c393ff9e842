/*
 * Base for one server request: a subclass builds its body, calls post or postJson with a path, and
 * picks what it needs from the parsed answer. post joins the configured address and the path,
 * sends the body in one blocking POST and reads the whole reply as a JSON object. Transport
 * failures become LogicException with code -1, and a nonzero server code becomes LogicException
 * with the server's code and message. Because the call blocks, request must run off the main
 * thread, as CollectMediaInfoPresenter arranges.
 */
package com.dravator.basic.dao.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrolio.zsxt.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One request to the app's server, at the address res/values/config.xml names. The server answers
 * {"code": 0 or an error code, "message": ..., "data": ...}.
 */
public abstract class BaseLogic<T> {
    protected final Gson gson = new Gson();
    private final String serverUrl;

    protected BaseLogic(Context context) {
        // The path is appended as is, so this address needs a trailing slash for a path such as
        // area/list to land under it.
        serverUrl = context.getString(R.string.server_url);
    }

    public abstract T request() throws LogicException;

    protected JsonObject postJson(String path, Object params) throws LogicException {
        // Field names become the JSON keys, e.g. a MediaCheckRegisterParams with phone set becomes
        // {"phone":"..."}; Gson leaves out null fields by default.
        return post(path, "application/json; charset=utf-8", gson.toJson(params).getBytes(StandardCharsets.UTF_8));
    }

    /** Returns the server's answer; an error code or a failed connection throws. */
    protected JsonObject post(String path, String contentType, byte[] body) throws LogicException {
        JsonObject answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // getInputStream throws for HTTP error statuses, so a 4xx or 5xx reply ends in the
            // IOException branch with code -1, not with a server code.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                answer = JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            // -1 marks a failure in transport or I/O, before any server code was read.
            throw new LogicException(-1, e.getMessage());
        }
        // A reply without "code", or whose body is not a JSON object, raises an unchecked
        // exception here instead of LogicException.
        int code = answer.get("code").getAsInt();
        if (code != 0) {
            // For example, {"code":5,"message":"..."} throws LogicException(5, message); only code
            // 0 lets the full answer reach the caller.
            throw new LogicException(code, answer.get("message").getAsString());
        }
        return answer;
    }

    public static class LogicException extends Exception {
        /**
         * The server's code, or -1 when the request never produced one.
         */
        private final int errorCode;

        public LogicException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
