// Stand-in for Media3's RtpPayloadFormat.
package streaming;

public interface PayloadFormat {
}
