// Stand-in for the ad SDK's stream source factory.
package ads;

public interface StreamSourceFactory {
	StreamSource buildResponse();
}
