// Stand-in for the outside Decoder.BASE64Encoder, which no package registry serves:
// only the member utli.test calls, handed on to java.util.Base64.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        // Gives one unbroken line, unlike Decoder.BASE64Encoder, which breaks its output every 76
        // characters.
        return Base64.getEncoder().encodeToString(bytes);
    }
}
