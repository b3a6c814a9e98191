/*
 * Sends one remote-control key press to the TV. run builds a KEYLIST JSON body from the code set,
 * code and action, and put sends it as a PUT over HTTPS to baseUrl plus the activity's key command
 * path, with the stored Auth token. put does blocking network I/O, which Android does not allow on
 * the main thread, so run must be called from a worker thread. A 403 reply restarts pairing; any
 * other successful reply is read line by line and printed.
 */
package app.remote;

import android.util.Log;

import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class SendKeyCommandTask implements Runnable {
    public final int code;
    public final int codeSet;
    public final RemoteActivity_Vizio activity;
    public final String action;

    /**
     * @param codeSet the code set
     * @param code the command code
     * @param action the command type
     */
    public SendKeyCommandTask(RemoteActivity_Vizio activity, int codeSet, int code, String action) {
        this.activity = activity;
        this.codeSet = codeSet;
        this.code = code;
        this.action = action;
    }

    @Override
    public void run() {
        // For example, codeSet 3, code 1 and action A give {"KEYLIST": [{"CODESET": "3", "CODE":1,
        // "ACTION": "A" }]}. CODESET is quoted but CODE is a bare number, and action is inserted
        // unescaped, so it must not contain quotes.
        String keyCommand = "{\"KEYLIST\": [{\"CODESET\": \"" + codeSet + "\", \"CODE\":" + code + ", \"ACTION\": \"" + action + "\" }]}";
        put(this.activity, this.activity.keyCommandPath, keyCommand);
    }

    /** PUTs the command to the TV with the Auth header; a 403 restarts pairing. */
    static void put(RemoteActivity_Vizio activity, String path, String keyCommand) {
        try {
            // format only concatenates the two strings, so any slash between them must already be
            // in one of them.
            String requestUrl = String.format("%s%s", RemoteActivity_Vizio.baseUrl, path);
            Log.d("Command", keyCommand);
            URL url = new URL(requestUrl);
            RemoteActivity_Vizio.trustAllCertificates();
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setHostnameVerifier(activity.hostnameVerifier);
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Auth", RemoteActivity_Vizio.authToken);
            OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
            out.write(keyCommand);
            out.flush();
            out.close();


            // Handle Status Code 403 by restarting pairing
            if (connection.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN){
                // Returns before reading the body; the pairing restart replaces handling of this
                // reply.
                connection.disconnect();
                RemoteActivity_Vizio.restartPairing(activity);
                return;
            }


            // Read response to PUT request
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String response;

            while ((response = responseReader.readLine()) != null) {
                // Each response line must be a complete JSON object; a line that is not one ends
                // the loop with a JSONException, caught below.
                JSONObject responseJSON = new JSONObject(response);
                System.out.println(responseJSON);
            }
            connection.disconnect();

        } catch (ProtocolException protocolException) {
            protocolException.printStackTrace();
        } catch (MalformedURLException malformedURLException) {
            malformedURLException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
