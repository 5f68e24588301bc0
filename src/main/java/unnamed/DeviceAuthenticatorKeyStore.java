package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.X509v3CertificateBuilder;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Keeps an RSA key pair and a self-signed certificate in a PKCS12 KeyStore saved as alias.data. It
 * also keeps an AES key, wrapped with the public key, in alias.enc.
 */
final class DeviceAuthenticatorKeyStore extends DeviceAuthenticator {

  /**
   * Chiffreur utilisé pour chiffrer la clé symétrique à l'aide de la clé publique associée au
   * certificat.
   */
  private final Cipher mWrapCipher;
  /**
   * Déchiffreur utilisé pour déchiffrer la clé symétrique à l'aide de la clé privée et du
   * certificat associé.
   */
  private final Cipher mUnwrapCipher;
  /**
   * Nom du fichier des données PKCS12.
   */
  private final String mDataFileName;
  /**
   * Nom du fichier de la clé wrappée.
   */
  private final String mEncFileName;
  /**
   * L'identifiant Android, utilisé comme mot de passe du KeyStore PKCS12.
   */
  private final String mAndroidId;
  /**
   * La clé symétrique AES wrappée (chiffrée avec le Wrap Cipher).
   */
  private byte[] mWrappedKey;
  /**
   * Permet de lire et écrire des fichiers.
   */
  private final FileStorage storage = new FileStorage(context);

  /**
   * Field initializers, including storage, run after super(...) returns, so context is already set
   * when FileStorage is built. Both ciphers stay uninitialized until generateKeys or restore.
   */
  DeviceAuthenticatorKeyStore(final Context context, final String alias)
      throws DeviceAuthenticatorException, KeyStoreException {
    super(context, alias, KeyStore.getInstance("PKCS12"));
    mDataFileName = alias + ".data";
    mAndroidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    mEncFileName = alias + ".enc";

    try {
    mWrapCipher = Cipher.getInstance("RSA/None/OAEPWithSHA1AndMGF1Padding");
    mUnwrapCipher = Cipher.getInstance("RSA/None/OAEPWithSHA1AndMGF1Padding");
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  /**
   * Création d'une clé symétrique aléatoire.
   *
   * @return clé symétrique AES générée aléatoirement.
   */
  @NonNull
  private static byte[] generateAesKey() {
    // 16 bytes give a 128-bit AES key.
    final byte[] aesKey = new byte[16];
    RandomSource.fillBytes(aesKey);

    return aesKey;
  }

  /**
   * Crée un certificat auto-signé pour l'alias demandé.
   *
   * @param alias   l'alias utilisé comme nom commun du certificat
   * @param pubKey  la clé publique à lier au certificat
   * @param privKey la clé privée utilisée pour signer le certificat
   * @throws DeviceAuthenticatorException si la création du certificat échoue
   */
  @NonNull
  private X509Certificate createCertificate(String alias, PublicKey pubKey, PrivateKey privKey)
      throws DeviceAuthenticatorException {
    // Issuer and subject are the same name, so the certificate is self-signed. The organization is
    // fixed.
    final String owner = String.format("CN=%s, O=%s", alias, "Morpho");
    final Calendar notBefore = Calendar.getInstance();
    final Calendar notAfter = Calendar.getInstance();
    // Valid for 20 years from creation.
    notAfter.add(Calendar.YEAR, 20);
    final X509CertificateHolder certificateHolder;

    final Locale locale = Locale.getDefault();

    // English is forced only around building the certificate. The finally block restores the
    // previous locale even if the builder throws.
    useEnglishLocale();

    final X509v3CertificateBuilder certificateBuilder;
    try {
      // The serial number is always 1.
      certificateBuilder =
          new JcaX509v3CertificateBuilder(new X500Name(owner), BigInteger.ONE,
              notBefore.getTime(), notAfter.getTime(), new X500Name(owner), pubKey);
    } finally {
      setLocale(locale);
    }

    try {
      final ContentSigner contentSigner =
          new JcaContentSignerBuilder("SHA1withRSA").build(privKey);
      certificateHolder = certificateBuilder.build(contentSigner);

      return new JcaX509CertificateConverter().getCertificate(certificateHolder);
    } catch (OperatorCreationException | CertificateException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  /**
   * Création d'une clé symétrique aléatoire et écriture de sa version wrappée dans un fichier.
   *
   * @return clé symétrique générée
   * @throws InvalidKeyException       si la clé est invalide
   * @throws IllegalBlockSizeException si la taille n'est pas correcte
   * @throws IOException               si une erreur survient à l'écriture du fichier
   */
  @NonNull
  private SecretKey createWrappedSecretKey() throws InvalidKeyException, IllegalBlockSizeException, IOException {
    final byte[] aesKey = generateAesKey();
    final SecretKey secretKey = new SecretKeySpec(aesKey, "AES");
    // Needs mWrapCipher already in WRAP_MODE. The file is written before the key is returned, so a
    // write failure yields no key.
    final byte[] wrappedKey = mWrapCipher.wrap(secretKey);

    storage.write(wrappedKey, mEncFileName);

    return secretKey;
  }

  @NonNull
  private static KeyPair generateKeyPair() throws DeviceAuthenticatorException {
    try {
      final RSAKeyGenParameterSpec rsaKeyGenParameterSpec =
          new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4);
      final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
      keyPairGenerator.initialize(rsaKeyGenParameterSpec);

      return keyPairGenerator.generateKeyPair();
    } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  /**
   * Utilise une autre langue pour l'application et ainsi modifie la langue dans laquelle sera créé
   * le certificat.
   */
  private void setLocale(Locale locale) {
    // Changes both the JVM default and the app resource configuration, so it affects the whole
    // process while set.
    Locale.setDefault(locale);

    final Resources resources = context.getResources();
    final Configuration config = resources.getConfiguration();
    config.locale = locale;
    resources.updateConfiguration(config, resources.getDisplayMetrics());
  }

  /**
   * Persiste une entrée dans le KeyStore.
   *
   * @param alias       l'alias associé à l'entrée
   * @param certificate le certificat, jamais {@code null}
   * @param privateKey  la clé privée, null autorisée
   * @throws DeviceAuthenticatorException en cas d'erreur
   */
  private void storeEntry(@NonNull String alias, @NonNull Certificate certificate, @Nullable PrivateKey privateKey)
      throws DeviceAuthenticatorException {
    try {
      if (privateKey != null) {
        // Private key stored with a null password and a one-element chain.
        keyStore.setKeyEntry(alias, privateKey, null, new Certificate[]{certificate});
      } else {
        keyStore.setCertificateEntry(alias, certificate);
      }
    } catch (KeyStoreException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  @Override
  void storeCertificate(@NonNull Certificate caCert)
      throws DeviceAuthenticatorException {
    storeEntry(certificateAlias, caCert, null);
  }

  @Override
  public void generateKeys() throws DeviceAuthenticatorException {
    final KeyPair keyPair = generateKeyPair();
    final PublicKey pubKey = keyPair.getPublic();
    final PrivateKey privKey = keyPair.getPrivate();
    final X509Certificate x509Certificate = createCertificate(alias, pubKey, privKey);

    // This entry is only in memory until persist writes the KeyStore file.
    storeEntry(alias, x509Certificate, privKey);

    this.publicKey = pubKey;
    this.privateKey = privKey;

    try {
      // Both ciphers must be ready before createWrappedSecretKey uses the wrap cipher.
      mWrapCipher.init(Cipher.WRAP_MODE, publicKey);
      mUnwrapCipher.init(Cipher.UNWRAP_MODE, privateKey);

      secretKey = createWrappedSecretKey();

    } catch (IOException | InvalidKeyException | IllegalBlockSizeException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  @Override
  public AlgorithmParameterSpec newIv() {
    // A new random 12-byte IV on each call.
    final byte[] iv = new byte[12];
    RandomSource.fillBytes(iv);

    return new IvParameterSpec(iv);
  }

  @Override
  public void load(boolean clearAll)
      throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
    // clearAll deletes both files and starts an empty KeyStore, leaving mWrappedKey as it was.
    // Otherwise both files are read, and restore depends on the mWrappedKey loaded here.
    if (clearAll) {
      storage.delete(mDataFileName);
      storage.delete(mEncFileName);
      keyStore.load(null);
    } else {
      final byte[] content = storage.read(mDataFileName);
      keyStore.load(new ByteArrayInputStream(content), mAndroidId.toCharArray());
      mWrappedKey = storage.read(mEncFileName);
    }
  }

  @Override
  void restore(List<String> chain) throws
      NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException, InvalidKeyException {
    super.restore(chain);

    // The keys used here are the ones set by super.restore.
    mWrapCipher.init(Cipher.WRAP_MODE, publicKey);
    mUnwrapCipher.init(Cipher.UNWRAP_MODE, privateKey);

    // Unwraps the bytes read by load(false).
    secretKey = unwrapKey();
  }

  @Override
  public void persist() throws DeviceAuthenticatorException {
    try {
      final ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // Only the KeyStore is written here. The wrapped-key file was written when the keys were
      // generated.
      keyStore.store(baos, mAndroidId.toCharArray());
      final byte[] content = baos.toByteArray();
      storage.write(content, mDataFileName);
    } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  /**
   * Déchiffrement de la clé symétrique wrappée.
   *
   * @return clé symétrique déchiffrée
   * @throws InvalidKeyException      si la clé est invalide
   * @throws NoSuchAlgorithmException si l'algorithme n'est pas reconnu
   */
  @NonNull
  private SecretKey unwrapKey() throws InvalidKeyException, NoSuchAlgorithmException {
    // mUnwrapCipher must already be in UNWRAP_MODE.
    return (SecretKey) mUnwrapCipher.unwrap(mWrappedKey, "AES", Cipher.SECRET_KEY);
  }

  /**
   * Utilise la langue anglaise pour le moment de la génération du certificat.
   */
  private void useEnglishLocale() {
    setLocale(Locale.ENGLISH);
  }

  @Override
  public AlgorithmParameterSpec ivFromBytes(byte[] bytes) {
    // The bytes are used as given, with no length check here.
    return new IvParameterSpec(bytes);
  }
}
