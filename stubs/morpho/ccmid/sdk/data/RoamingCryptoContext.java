package morpho.ccmid.sdk.data;

/**
 * Stand-in for the vendor SDK's roaming key material (not served by any registry): the transcipher
 * key and the keys derived from it.
 */
public class RoamingCryptoContext {

    private byte[] transcipherKey;
    private byte[] kdfTrans;
    private byte[] kdfTk;

    public byte[] getTranscipherKey() { return transcipherKey; }
    public void setTranscipherKey(byte[] transcipherKey) { this.transcipherKey = transcipherKey; }
    public byte[] getKdfTrans() { return kdfTrans; }
    public void setKdfTrans(byte[] kdfTrans) { this.kdfTrans = kdfTrans; }
    public byte[] getKdfTk() { return kdfTk; }
    public void setKdfTk(byte[] kdfTk) { this.kdfTk = kdfTk; }
}
