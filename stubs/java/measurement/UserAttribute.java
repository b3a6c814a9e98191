// Stand-in for the measurement SDK's user attribute.
package measurement;

public record UserAttribute(String name, long timestamp, Object value, String origin) {}
