// Stand-in for the ad SDK's stream source.
package ads;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
	InputStream open() throws IOException;
}
