/*
 * Runs one of four unrelated jobs, chosen by an int mode that is fixed at construction, with
 * untyped payload and target fields that are cast to what each branch needs. Mode 0 reports a
 * billing result to the purchases-updated listener. Mode 1 emits a map as an event. Mode 2 builds
 * a conditional user property from a bundle and stores it. Any other mode sends consent settings
 * to a bound measurement service.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import ads.EventBridge;
import ads.EventEmitter;

import billingservice.BillingUtils;

import common.Checks;

import java.util.Map;
import java.util.Objects;

import measurement.ConditionalProperty;
import measurement.ConditionalPropertyWorker;
import measurement.ConsentRequest;
import measurement.EventDescriptor;
import measurement.MeasurementComponent;
import measurement.MeasurementService;
import measurement.MeasurementServiceClient;
import measurement.UserAttribute;

public final class DispatchRunnable implements Runnable
{
	/**
	 * Also fixes how payload and target are cast in run(), so the constructor caller must pair
	 * them correctly with the mode.
	 */
	public final int mode;
	public final Object payload;
	public final Object target;

	public DispatchRunnable(Object payload, Object target, int mode) {
		this.mode = mode;
		this.payload = payload;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				// The payload is the client core and the target is the result. The purchase list
				// is always passed as null.
				BillingClientCore billingClient = (BillingClientCore)this.payload;
				BillingResponse billingResult = (BillingResponse)this.target;
				if (((BillingBroadcastReceiver)billingClient.broadcastManager.dispatcher).listener != null) {
					((BillingBroadcastReceiver)billingClient.broadcastManager.dispatcher).listener.onPurchasesUpdated(billingResult, null);
				} else {
					BillingUtils.logWarning("BillingClient", "No valid listener is set in BroadcastManager");
				}
			}
			return;

			case 1: {
				// The map is forwarded unchanged under the event name onGcacheInfoEvent.
				EventEmitter eventSink = (EventBridge)this.payload;
				Map map = (Map)this.target;
				eventSink.emit("onGcacheInfoEvent", map);
			}

			return;
			case 2: {
				ConditionalPropertyWorker handler = (ConditionalPropertyWorker)this.target;
				Bundle bundle = (Bundle)this.payload;
				// These checks run before the bundle is read, so this mode must run on the
				// handler's worker thread after initialization.
				handler.checkOnWorkerThread();
				handler.checkInitialized();
				Objects.requireNonNull(bundle, "null reference");
				String name = bundle.getString("name");
				String origin = bundle.getString("origin");
				// Name and origin must be non-empty, and the value must be present, or the method
				// throws before anything is stored.
				Checks.requireNonEmpty(name);
				Checks.requireNonEmpty(origin);
				Objects.requireNonNull(bundle.get("value"), "null reference");
				// When measurement is disabled, the property is dropped with only a debug log.
				if (!handler.host.isEnabled()) {
					handler.host.getLogger().debug.log("Conditional property not set since app measurement is disabled");
					return;
				}
				UserAttribute attribute = new UserAttribute(name, bundle.getLong("triggered_timestamp"), bundle.get("value"), origin);
				EventDescriptor triggeredEvent;
				EventDescriptor timedOutEvent;
				EventDescriptor expiredEvent;
				// The triggered, timed-out and expired events are all built first. If any of them
				// throws IllegalArgumentException, the whole property is dropped without a log.
				try {
					triggeredEvent = handler.host.getEventFactory().createEvent(bundle.getString("app_id"), bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0L, true, true);
					timedOutEvent = handler.host.getEventFactory().createEvent(bundle.getString("app_id"), bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0L, true, true);
					expiredEvent = handler.host.getEventFactory().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0L, true, true);
				} catch (IllegalArgumentException ignored) {
					return;
				}
				// The active flag starts as false. The timeout and time-to-live are copied from
				// the bundle as longs, which read as 0 when their keys are missing.
				ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), origin, attribute, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
				handler.host.getServiceClient().setConditionalProperty(property);
				return;
			}

			default:
				// In the default mode the target is the service client and the payload is the
				// consent request.
				MeasurementServiceClient service = (MeasurementServiceClient)this.target;
				MeasurementService measurementService = service.service;
				if (measurementService == null) {
					service.host.getLogger().error.log("Failed to send consent settings to service");
				} else {
					try {
						Objects.requireNonNull(this.payload, "null reference");
						measurementService.sendConsentSettings((ConsentRequest)this.payload);
						// Runs only after the send succeeds, not when it logs a RemoteException.
						service.onServiceCallCompleted();
					} catch (RemoteException remoteException) {
						service.host.getLogger().error.logValue("Failed to send consent settings to the service", remoteException);
					}
				}

				return;

		}
	}

	/**
	 * Fills the same fields as the other constructor but takes the measurement component first,
	 * storing it as the target.
	 */
	public DispatchRunnable(MeasurementComponent component, Object payload, int mode) {
		this.mode = mode;
		this.target = component;
		this.payload = payload;
	}
}
