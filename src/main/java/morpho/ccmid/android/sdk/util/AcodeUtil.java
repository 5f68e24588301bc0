/*
 * Parses the pipe-separated text of a QR code into a QrCodeData object, or into its
 * QRCodeDataEnhanced subclass for the ACODE2 and RCODE2 formats, and renders those objects back
 * into the same text. decodeQrCodeData picks the format by regular expression. It then checks that
 * the server URL parses and that any key is valid hex, and passes the fields to a static factory.
 * A failed check ends in InvalidParameterException. The enhanced factories Base64-decode the
 * options field, and the constructor splits it on colons to find an SRP key size; toString
 * re-encodes keys as hex and options as Base64.
 */
package morpho.ccmid.android.sdk.util;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;
import java.text.MessageFormat;
import java.util.regex.Pattern;

import morpho.ccmid.api.network.SRPKeys;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class AcodeUtil {
	/**
	 * Separates the entries inside the Base64-decoded options field.
	 */
	private static final String ACODE_OPTIONS_SEPARATOR = ":";

	/**
	 * Parses a string extracted from a QR Code to a <code>QrCodeData</code> instance.
	 * This method checks if the string matches any of the following patterns:
	 * <ol>
	 * <li>For activations:<br>
	 * "ACODE|<activation_number>|<server_url>"</li>
	 * <li>For activations with enhanced transactions:<br>
	 * "ACODE2|<activation_number>|<activation_code>|<options>|<server_url>"</li>
	 * <li>For roaming:<br>
	 * "RCODE|<activation_number>|<transcipher_key>|<server_url>"</li>
	 * <li>For roaming with enhanced transactions:<br>
	 * "RCODE2|<activation_number>|<activation_code>|<transcipher_key>|<options>|<server_url>"</li>
	 * </ol>
	 * 
	 * @param qrCodeString QR Code string
	 * @return instance of <code>QrCodeData</code>, or null if <code>qrCodeString</code> is null.
	 * @throws InvalidParameterException if the <code>qrCodeString</code> doesn't match any of the above patterns or holds an invalid URL or key
	 */
	public static QrCodeData decodeQrCodeData(String qrCodeString) throws InvalidParameterException {
		QrCodeData qrCodeData = null;
		if (qrCodeString == null) {
			return null;
		}
		try {
			// Each pattern needs a pipe right after its prefix, so an ACODE2 string can never
			// match the ACODE pattern. A field may be empty but may not hold a pipe, so the number
			// of fields is exact.
			if (Pattern.compile("ACODE\\|[^\\|]*\\|[^\\|]*").matcher(qrCodeString).matches()) {
				// The -1 limit keeps trailing empty strings, so an empty last field still gives an
				// entry. For "ACODE|123|" the URL is "", and the URL check rejects it.
				String[] components = qrCodeString.split("\\|", -1);
				// Built only so that a bad URL throws MalformedURLException; the object is
				// discarded.
				new URL(components[2]); //check URL
				// The factory's IllegalArgumentException for an empty number is not caught here,
				// so it reaches the caller as is.
				qrCodeData = QrCodeData.newActivationCode(components[1], components[2]);
			} else if (Pattern.compile("RCODE\\|[^\\|]*\\|[a-zA-Z0-9]*\\|[^\\|]*").matcher(qrCodeString).matches()) {
				String[] components = qrCodeString.split("\\|", -1);
				new URL(components[3]);
				// decodeHex throws DecoderException on an odd length, for example "abc", which
				// ends in InvalidParameterException below.
				byte[] transcipherKey = Hex.decodeHex(components[2].toCharArray());
				qrCodeData = QrCodeData.newRoamingCode(components[1], transcipherKey, components[3]);
			} else if (Pattern.compile("ACODE2\\|[^\\|]*\\|[^\\|]*\\|[^\\|]*\\|[^\\|]*").matcher(qrCodeString).matches()) {
				String[] components = qrCodeString.split("\\|", -1);
				new URL(components[4]);
				// The factory Base64-decodes the options field, so malformed Base64 surfaces as
				// the decoder's own exception and not as InvalidParameterException.
				qrCodeData = QRCodeDataEnhanced.newEnhancedActivationCode(components[1], components[2], components[3], components[4]);
			} else if (Pattern.compile("RCODE2\\|[^\\|]*\\|[^\\|]*\\|[a-zA-Z0-9]*\\|[^\\|]*\\|[^\\|]*").matcher(qrCodeString).matches()) {
				String[] components = qrCodeString.split("\\|", -1);
				new URL(components[5]);
				byte[] transcipherKey = Hex.decodeHex(components[3].toCharArray());
				qrCodeData = QRCodeDataEnhanced.newEnhancedRoamingCode(components[1], components[2], transcipherKey, components[4], components[5]);
			}
		} catch (MalformedURLException | DecoderException e) {}
		if (qrCodeData == null) {
			throw new InvalidParameterException("Qr code not valid");
		}
		return qrCodeData;
	}

	/**
	 * Holds the fields of a basic activation or roaming code. The enhanced kinds are built only
	 * through the subclass.
	 */
	public static class QrCodeData implements Serializable {
		public enum Kind {
			ACTIVATION,
			ROAMING,
			ENHANCED_ACTIVATION,
			ENHANCED_ROAMING
		}

		/**
		 * Set only for the roaming kinds, by the factories after construction. It is null for
		 * activation codes.
		 */
		protected byte[] transcipherKey;
		protected Kind kind;
		protected String activationCode;
		protected String cloudcardServerUrl;

		protected QrCodeData(Kind kind, String activationCode, String cloudcardServerUrl) {
			this.kind = kind;
			this.activationCode = activationCode;
			this.cloudcardServerUrl = cloudcardServerUrl;
		}

		/**
		 * Rejects a number or URL that StringUtils.isEmpty flags. The URL is not parsed here.
		 */
		public static QrCodeData newActivationCode(String activationCode, String cloudcardServerUrl) throws IllegalArgumentException {
			if (morpho.ccmid.utils.StringUtils.isEmpty(activationCode) || morpho.ccmid.utils.StringUtils.isEmpty(cloudcardServerUrl)) {
				throw new IllegalArgumentException("All parameters are mandatory");
			}
			return new QrCodeData(Kind.ACTIVATION, activationCode, cloudcardServerUrl);
		}

		public static QrCodeData newRoamingCode(String activationCode, byte[] transcipherKey, String cloudcardServerUrl) throws IllegalArgumentException {
			if (morpho.ccmid.utils.StringUtils.isEmpty(activationCode) || transcipherKey == null || morpho.ccmid.utils.StringUtils.isEmpty(cloudcardServerUrl)) {
				throw new IllegalArgumentException("All parameters are mandatory");
			}
			QrCodeData qrCodeData = new QrCodeData(Kind.ROAMING, activationCode, cloudcardServerUrl);
			qrCodeData.transcipherKey = transcipherKey;
			return qrCodeData;
		}

		/**
		 * For ROAMING the output equals toString. Every other kind, including ACTIVATION, is
		 * refused.
		 */
		public String generateStringForRoaming() throws IllegalArgumentException {
			if (kind != Kind.ROAMING) {
				throw new IllegalArgumentException("This method is only available for roaming type codes");
			}
			// encodeHex writes lowercase, so a key parsed from uppercase hex comes back in
			// lowercase.
			return MessageFormat.format("RCODE|{0}|{1}|{2}", activationCode, new String(Hex.encodeHex(transcipherKey)), cloudcardServerUrl);
		}

		@Override
		public String toString() {
			// Returns null for the enhanced kinds, which the subclass override handles.
			switch (kind) {
				case ACTIVATION:
					return MessageFormat.format("ACODE|{0}|{1}", activationCode, cloudcardServerUrl);
				case ROAMING:
				 return MessageFormat.format("RCODE|{0}|{1}|{2}", activationCode, new String(Hex.encodeHex(transcipherKey)), cloudcardServerUrl);
				default:
					return null;
			}

		}

		public String getActivationCode() {
			return activationCode;
		}

		public Kind getKind() {
			return kind;
		}

		public String getServerUrl() {
			return cloudcardServerUrl;
		}

		/**
		 * Returns the stored array itself, so changes made by the caller reach this object.
		 */
		public byte[] getTranscipherKey() {
			return transcipherKey;
		}
	}

	/**
	 * Adds the activation code id and the decoded options text, and keeps the SRP key size found
	 * among the options.
	 */
	public static class QRCodeDataEnhanced extends QrCodeData {
		private String activationCodeId;
		private String options;
		private String srpKeySize;

		public QRCodeDataEnhanced(Kind kind, String activationCodeId, String activationCode, String options, String cloudcardServerUrl) {
			// The base constructor gets a null URL, which is set at the end. parseOptions needs
			// only options to be assigned first.
			super(kind, activationCode, null);
			this.kind = kind;
			this.activationCodeId = activationCodeId;
			this.options = options;
			parseOptions();
			this.cloudcardServerUrl = cloudcardServerUrl;
		}

		public static QRCodeDataEnhanced newEnhancedActivationCode(String activationCodeId, String activationCode, String options, String cloudcardServerUrl) {
			// The options arrive Base64-encoded from the QR text and are stored decoded; the
			// render methods encode them again.
			options = StringUtils.decodeBase64String(options);
			return new QRCodeDataEnhanced(QrCodeData.Kind.ENHANCED_ACTIVATION, activationCodeId, activationCode, options, cloudcardServerUrl);
		}

		public static QRCodeDataEnhanced newEnhancedRoamingCode(String activationCodeId, String activationCode, byte[] transcipherKey, String options, String cloudcardServerUrl) {
			options = StringUtils.decodeBase64String(options);
			QRCodeDataEnhanced qrCodeData = new QRCodeDataEnhanced(QrCodeData.Kind.ENHANCED_ROAMING, activationCodeId, activationCode, options, cloudcardServerUrl);
			qrCodeData.transcipherKey = transcipherKey;
			return qrCodeData;
		}

		/**
		 * Keeps the last colon-separated entry that SRPKeys.contains accepts. If options are empty
		 * or nothing matches, srpKeySize stays null. If "x:y" has both entries accepted, "y" is
		 * kept.
		 */
		private void parseOptions() {
			if (!morpho.ccmid.utils.StringUtils.isEmpty(options)) {
				String[] opts = options.split(ACODE_OPTIONS_SEPARATOR);
				for (String opt : opts) {
					if (SRPKeys.contains(opt)) {
						srpKeySize = opt;
					}
				}
			}
		}

		@Override
		public String generateStringForRoaming() throws IllegalArgumentException {
			// Only ENHANCED_ROAMING may render here; enhanced activation codes are refused.
			if (kind != Kind.ENHANCED_ROAMING) {
				throw new IllegalArgumentException("This method is only available for roaming type codes");
			}
			// The fields follow the RCODE2 layout that decodeQrCodeData parses: id, code, hex key,
			// Base64 options, URL.
			return MessageFormat.format("RCODE2|{0}|{1}|{2}|{3}|{4}", activationCodeId, activationCode, new String(Hex.encodeHex(transcipherKey)), StringUtils.encodeBase64String(options), cloudcardServerUrl);
		}

		@Override
		public String toString() {
			switch (kind) {
				case ENHANCED_ACTIVATION:
					return MessageFormat.format("ACODE2|{0}|{1}|{2}|{3}", activationCodeId, activationCode, StringUtils.encodeBase64String(options), cloudcardServerUrl);
				case ENHANCED_ROAMING:
					return MessageFormat.format("RCODE2|{0}|{1}|{2}|{3}|{4}", activationCodeId, activationCode, new String(Hex.encodeHex(transcipherKey)), StringUtils.encodeBase64String(options), cloudcardServerUrl);
				default:
					return null;
			}

		}

		public String getActivationCodeId() {
			return activationCodeId;
		}

		public String getOptions() {
			return options;
		}

		/**
		 * Null unless an option matched in parseOptions.
		 */
		public String getSRPKeySize() {
			return srpKeySize;
		}

	}
}
