/*
 * Runs on a worker thread to open pairing with the TV. It builds the start URL from the activity's
 * static baseUrl and sends a PUT with a JSON body that names this phone, then reads the reply line
 * by line. When a reply line holds a PAIRING_REQ_TOKEN, the token goes into the static
 * pairingReqToken field and into default shared preferences, where the activity's
 * submitPairingCode later reads it. Every parsed line also calls restartPairing, which starts a
 * new PairingDialogThread.
 */
package renlevia.vizio.remote.control.smartcast;

import android.os.Build;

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

public class PairingStartTask
implements Runnable {
    /**
     * Shared with the activity: this task reads the activity's start path and name prefix, and
     * writes its deviceId.
     */
    public final RemoteActivity_Vizio activity;

    public PairingStartTask(RemoteActivity_Vizio remoteActivity_Vizio) {
        this.activity = remoteActivity_Vizio;
    }

    @Override
    public void run() {
        try {
            String startUrl = String.format("%s%s", RemoteActivity_Vizio.baseUrl, this.activity.pairingStartPath);
            // Rebuilt on every run from the prefix and Build.MODEL. For example, model "Pixel 7"
            // gives the prefix followed by "(Pixel 7)".
            this.activity.deviceId = this.activity.deviceNamePrefix + "(" + Build.MODEL + ")";
            // DEVICE_ID is deviceId with 111 appended, while DEVICE_NAME is the bare deviceId.
            // submitPairingCode sends the same suffixed DEVICE_ID, so the two requests must build
            // it the same way.
            String requestBody = "{\"DEVICE_ID\":\"" + this.activity.deviceId + "111\",\"DEVICE_NAME\":\"" + this.activity.deviceId + "\"}";
            URL url = new URL(startUrl);
            // Sets the process-wide default socket factory before the connection is opened, so
            // this connection uses it. The host check is set for this connection alone on the next
            // line.
            RemoteActivity_Vizio.trustAllCertificates();
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection)url.openConnection();
            httpsURLConnection.setHostnameVerifier(this.activity.hostnameVerifier);
            httpsURLConnection.setRequestMethod("PUT");
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.addRequestProperty("Content-Type", "application/json");
            httpsURLConnection.setRequestProperty("Accept", "application/json");
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpsURLConnection.getOutputStream());
            outputStreamWriter.write(requestBody);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            // A 500 reply ends the task without reading a body. Other error codes make
            // getInputStream throw an IOException, which is caught below and printed.
            if (httpsURLConnection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                httpsURLConnection.disconnect();
                return;
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpsURLConnection.getInputStream()));
            // Each line of the reply is parsed as one complete JSON object. A reply split over
            // several lines throws JSONException and ends the loop.
            do {
                String line;
                if ((line = bufferedReader.readLine()) == null) {
                    httpsURLConnection.disconnect();
                    return;
                }
                JSONObject response = new JSONObject(line);
                System.out.println(response);
                if (line.contains("PAIRING_REQ_TOKEN")) {
                    String token;
                    // The token is nested under ITEM in the reply. It is kept in the static field
                    // for the pair request and also saved to preferences.
                    RemoteActivity_Vizio.pairingReqToken = token = response.getJSONObject("ITEM").getString("PAIRING_REQ_TOKEN");
                    RemoteActivity_Vizio.saveStringPreference(this.activity, "PAIRING_REQ_TOKEN", token);
                }
                // Runs for every line read, whether or not it held a token, so each reply line
                // starts another PairingDialogThread.
                RemoteActivity_Vizio.restartPairing(this.activity);
            } while (true);
        }
        catch (ProtocolException protocolException) {
            protocolException.printStackTrace();
            return;
        }
        catch (MalformedURLException malformedURLException) {
            malformedURLException.printStackTrace();
            return;
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            return;
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
