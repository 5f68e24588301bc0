package unnamed;

import org.jose4j.base64url.Base64Url;
import org.jose4j.lang.HashUtil;
import org.jose4j.lang.StringUtil;

/**
 * Digests a payload's JSON text for JwtPayload.getDigest: SHA-256 of the UTF-8 bytes, base64url
 * encoded.
 */
public class Digester {

    public String digest(String text) {
        byte[] hash = HashUtil.getMessageDigest(HashUtil.SHA_256).digest(StringUtil.getBytesUtf8(text));
        return Base64Url.encode(hash);
    }
}
