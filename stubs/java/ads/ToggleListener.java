// Stand-in for the ad SDK's toggle listener.
package ads;

public interface ToggleListener {
	void onToggle(boolean on);
}
