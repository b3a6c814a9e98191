// Stand-in for the ad SDK's in-memory stream source.
package ads;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public record ByteArraySource(byte[] bytes) implements StreamSource {
	@Override
	public InputStream open() { return new ByteArrayInputStream(bytes); }
}
