// Stand-in for the ad SDK's chained source: first source's bytes, then the second's.
package ads;

import android.util.Log;
import com.google.common.io.ByteStreams;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

public record ChainedSource(StreamSource first, int firstLength, StreamSource second) implements StreamSource {
	@Override
	public InputStream open() throws IOException {
		Log.d("ChainedSource", "Serving " + firstLength + " bytes, then the inner stream");
		return new SequenceInputStream(ByteStreams.limit(first.open(), firstLength), second.open());
	}
}
