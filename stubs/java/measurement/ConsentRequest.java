// Stand-in for the measurement SDK's consent settings.
package measurement;

public record ConsentRequest(String settings) {}
