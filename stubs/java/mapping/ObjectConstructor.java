// Stand-in for the SDK's object constructor interface.
package mapping;

public interface ObjectConstructor {
	Object createMap();
}
