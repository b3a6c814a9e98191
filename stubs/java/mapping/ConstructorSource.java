// Stand-in for the SDK's constructor source type.
package mapping;

public interface ConstructorSource {}
