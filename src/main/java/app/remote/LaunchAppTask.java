/*
 * Builds an app-launch request body and sends it with SendKeyCommandTask.put to the activity's
 * appLaunchPath.
 */
package app.remote;

import renlevia.vizio.remote.control.smartcast.RemoteActivity_Vizio;

public class LaunchAppTask implements Runnable {
    public final RemoteActivity_Vizio activity;
    public final String message;
    public final int namespace;
    public final String appId;

    /**
     * @param message the launch message, already JSON
     */
    public LaunchAppTask(RemoteActivity_Vizio activity, String message, int namespace, String appId) {
        this.activity = activity;
        this.message = message;
        this.namespace = namespace;
        this.appId = appId;
    }

    @Override
    public void run() {
        // message goes in raw as a JSON value, namespace as a number and appId quoted; message
        // {"a":1}, namespace 4 and appId x give
        // {"VALUE":{"MESSAGE":{"a":1},"NAME_SPACE":4,"APP_ID":"x"}}.
        String launchCommand = "{\"VALUE\":{\"MESSAGE\":" + message + ",\"NAME_SPACE\":" + namespace + ",\"APP_ID\":\"" + appId + "\"}}";
        SendKeyCommandTask.put(this.activity, this.activity.appLaunchPath, launchCommand);
    }
}
