/*
 * Runs one of five small callbacks, chosen by an int mode set at construction, against a single
 * untyped target. The modes report an empty SKU response, end video playback, refresh an overlay,
 * attach a spacer view, or fail a pending ad request with error code 6.
 */
package app.billing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.remote.InAppBillingListener;

import ads.AdErrors;
import ads.OverlayContainer;
import ads.OverlayController;
import ads.PendingRequest;
import ads.PlaybackEventSink;
import ads.PlaybackListener;
import ads.VideoHost;

public final class MainThreadRunnable implements Runnable
{
	public final int mode;
	public final Object target;
	public MainThreadRunnable(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
        switch (mode) {
            case 0:
                ((InAppBillingListener)this.target).onSkuDetailsResponse(BillingResponses.NO_RESPONSE, null);
                return;
			case 1:
				PlaybackListener sink = ((VideoHost) this.target).playbackListener;
				// Without a playback listener nothing happens. Otherwise "ended" is sent before
				// finish().
				if(sink != null){
					PlaybackEventSink typedSink = (PlaybackEventSink) sink;
					typedSink.sendEvent("ended");
					typedSink.finish();
				}
			return;
			case 2:
				OverlayController.runUpdate((OverlayController) this.target);
			return;
			case 3:
				OverlayContainer playerView = (OverlayContainer) this.target;
				// The spacer is created once, full width and zero height, and later runs reuse it.
				if (playerView.spacerView == null) {
					playerView.spacerView = new View(playerView.container.getContext());
					playerView.spacerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
				}

				// The parent check lets this mode run again without adding the spacer to the
				// container twice.
				if (playerView.container != playerView.spacerView.getParent()) {
					playerView.container.addView(playerView.spacerView);
				}
			return;
			default:
				((PendingRequest) this.target).request.listener.deliverError(AdErrors.create(6, null, null));
			return;
        }
	}
}
