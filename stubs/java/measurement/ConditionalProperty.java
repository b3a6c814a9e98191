// Stand-in for the measurement SDK's conditional user property.
package measurement;

public record ConditionalProperty(String appId, String origin, UserAttribute attribute, long creationTimestamp, boolean active, String triggerEventName, EventDescriptor timedOutEvent, long triggerTimeout, EventDescriptor triggeredEvent, long timeToLive, EventDescriptor expiredEvent) {}
