package app.remote;

import android.util.Log;

import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchAppTask implements Runnable {
    public final RemoteActivity_Vizio activity;
    public final String message;
    public final int namespace;
    public final String appId;

    /**
     * @param message the launch message, already JSON
     */
    public LaunchAppTask(RemoteActivity_Vizio RemoteActivity_Vizio, String message, int namespace, String appId) {
        this.activity = RemoteActivity_Vizio;
        this.message = message;
        this.namespace = namespace;
        this.appId = appId;
    }

    @Override
    public void run() {
        try {
            String requestUrl = String.format("%s%s", RemoteActivity_Vizio.baseUrl, this.activity.appLaunchPath);
            String launchCommand = "{\"VALUE\":{\"MESSAGE\":" + message + ",\"NAME_SPACE\":" + namespace + ",\"APP_ID\":\"" + appId + "\"}}";
            Log.d("Command", launchCommand);
            RemoteActivity_Vizio.trustAllCertificates();
            HttpsURLConnection connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            connection.setHostnameVerifier(activity.hostnameVerifier);
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Auth", RemoteActivity_Vizio.authToken);
            OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
            out.write(launchCommand);
            out.close();

            if (connection.getResponseCode() == 403) {
                RemoteActivity_Vizio.restartPairing(activity);
                return;
            }
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String response;
            while ((response = responseReader.readLine()) != null) {
                System.out.println(new JSONObject(response));
            }
            connection.disconnect();
        } catch (IOException | JSONException exception) {
            exception.printStackTrace();
        }
    }
}
