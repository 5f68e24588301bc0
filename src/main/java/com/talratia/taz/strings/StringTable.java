package com.talratia.taz.strings;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Obfuscated Strings Representation
 *
 * <p>
 * This class holds strings in an obfuscated way and decodes them on first
 * use.</p>
 */
public final class StringTable {


    public static final LazyString literal1 = new LazyString("");
    public static final LazyString literal2 = new LazyString("");
    public static final LazyString literal3 = new LazyString("");
    public static final LazyString literal4 = new LazyString("");
    public static final LazyString literal5 = new LazyString("");
    public static final LazyString literal6 = new LazyString("");
    public static final LazyString literal7 = new LazyString("");
    public static final LazyString literal8 = new LazyString("");
    public static final LazyString literal9 = new LazyString("");
    public static final LazyString literal10 = new LazyString("");
    public static final LazyString literal11 = new LazyString("");
    public static final LazyString literal12 = new LazyString("");
    public static final LazyString literal13 = new LazyString("");
    public static final LazyString literal14 = new LazyString("");
    public static final LazyString literal15 = new LazyString("");
    public static final LazyString literal16 = new LazyString("");
    public static final LazyString literal17 = new LazyString("");
    public static final LazyString literal18 = new LazyString("");
    public static final LazyString literal19 = new LazyString("");
    public static final LazyString literal20 = new LazyString("");
    public static final LazyString literal21 = new LazyString("");
    public static final LazyString literal22 = new LazyString("");
    public static final LazyString literal23 = new LazyString("");
    public static final LazyString literal24 = new LazyString("");
    public static final LazyString literal25 = new LazyString("");
    public static final LazyString literal26 = new LazyString("");
    public static final LazyString literal27 = new LazyString("");
    public static final LazyString literal28 = new LazyString("");
    public static final LazyString literal29 = new LazyString("");
    public static final LazyString literal30 = new LazyString("");
    public static final LazyString literal31 = new LazyString("");
    public static final LazyString literal32 = new LazyString("");
    public static final LazyString literal33 = new LazyString("");
    public static final LazyString literal34 = new LazyString("");
    public static final LazyString literal35 = new LazyString("");
    public static final LazyString literal36 = new LazyString("");
    public static final LazyString literal37 = new LazyString("");
    public static final LazyString literal38 = new LazyString("");
    public static final LazyString literal39 = new LazyString("");
    public static final LazyString literal40 = new LazyString("");
    public static final LazyString literal41 = new LazyString("");
    public static final LazyString literal42 = new LazyString("");
    public static final LazyString literal43 = new LazyString("");
    public static final LazyString literal44 = new LazyString("");
    public static final LazyString literal45 = new LazyString("");
    public static final LazyString literal46 = new LazyString("");
    public static final LazyString literal47 = new LazyString("");
    public static final LazyString literal48 = new LazyString("");
    public static final LazyString literal49 = new LazyString("");
    public static final LazyString literal50 = new LazyString("");
    public static final LazyString literal51 = new LazyString("");
    public static final LazyString literal52 = new LazyString("");
    public static final LazyString literal53 = new LazyString("");
    public static final LazyString literal54 = new LazyString("");
    public static final LazyString literal55 = new LazyString("");
    public static final LazyString literal56 = new LazyString("");
    public static final LazyString literal57 = new LazyString("");
    public static final LazyString literal58 = new LazyString("");
    public static final LazyString literal59 = new LazyString("");
    public static final LazyString literal60 = new LazyString("");
    public static final LazyString literal61 = new LazyString("");
    public static final LazyString literal62 = new LazyString("");
    public static final LazyString literal63 = new LazyString("");
    public static final LazyString literal64 = new LazyString("");
    public static final LazyString literal65 = new LazyString("");
    public static final LazyString literal66 = new LazyString("");
    public static final LazyString literal67 = new LazyString("");
    public static final LazyString literal68 = new LazyString("");
    public static final LazyString literal69 = new LazyString("");
    public static final LazyString literal70 = new LazyString("");
    public static final LazyString literal71 = new LazyString("");
    public static final LazyString literal72 = new LazyString("");
    public static final LazyString literal73 = new LazyString("");
    public static final LazyString literal74 = new LazyString("");
    public static final LazyString literal75 = new LazyString("");
    public static final LazyString literal76 = new LazyString("");
    public static final LazyString literal77 = new LazyString("");
    public static final LazyString literal78 = new LazyString("");
    public static final LazyString literal79 = new LazyString("");
    public static final LazyString literal80 = new LazyString("");
    public static final LazyString literal81 = new LazyString("");
    public static final LazyString literal82 = new LazyString("");
    public static final LazyString literal83 = new LazyString("");
    public static final LazyString literal84 = new LazyString("");
    public static final LazyString literal85 = new LazyString("");
    public static final LazyString literal86 = new LazyString("");
    public static final LazyString literal87 = new LazyString("");
    public static final LazyString literal88 = new LazyString("");
    public static final LazyString literal89 = new LazyString("");
    public static final LazyString literal90 = new LazyString("");
    public static final LazyString literal91 = new LazyString("");
    public static final LazyString literal92 = new LazyString("");
    public static final LazyString literal93 = new LazyString("");
    public static final LazyString literal94 = new LazyString("");
    public static final LazyString literal95 = new LazyString("");
    public static final LazyString literal96 = new LazyString("");
    public static final LazyString literal97 = new LazyString("");
    public static final LazyString literal98 = new LazyString("");
    public static final LazyString literal99 = new LazyString("");
    public static final LazyString literal100 = new LazyString("");
    public static final LazyString literal101 = new LazyString("");
    public static final LazyString literal102 = new LazyString("");
    public static final LazyString literal103 = new LazyString("");
    public static final LazyString literal104 = new LazyString("");
    public static final LazyString literal105 = new LazyString("");
    public static final LazyString literal106 = new LazyString("");
    public static final LazyString literal107 = new LazyString("");
    public static final LazyString literal108 = new LazyString("");
    public static final LazyString literal109 = new LazyString("");
    public static final LazyString literal110 = new LazyString("");
    public static final LazyString literal111 = new LazyString("");
    public static final LazyString literal112 = new LazyString("");
    public static final LazyString literal113 = new LazyString("");
    public static final LazyString literal114 = new LazyString("");
    public static final LazyString literal115 = new LazyString("");
    public static final LazyString literal116 = new LazyString("");
    public static final LazyString literal117 = new LazyString("");
    public static final LazyString literal118 = new LazyString("");
    public static final LazyString literal119 = new LazyString("");
    public static final LazyString literal120 = new LazyString("");
    public static final LazyString literal121 = new LazyString("");
    public static final LazyString literal122 = new LazyString("");
    public static final LazyString literal123 = new LazyString("");
    public static final LazyString literal124 = new LazyString("");
    public static final LazyString literal125 = new LazyString("");
    public static final LazyString literal126 = new LazyString("");
    public static final LazyString literal127 = new LazyString("");
    public static final LazyString literal128 = new LazyString("");
    public static final LazyString literal129 = new LazyString("");
    public static final LazyString literal130 = new LazyString("");
    public static final LazyString literal131 = new LazyString("");
    public static final LazyString literal132 = new LazyString("");
    public static final LazyString literal133 = new LazyString("");
    public static final LazyString literal134 = new LazyString("");
    public static final LazyString literal135 = new LazyString("");
    public static final LazyString literal136 = new LazyString("");
    public static final LazyString literal137 = new LazyString("");
    public static final LazyString literal138 = new LazyString("");
    public static final LazyString literal139 = new LazyString("");
    public static final LazyString literal140 = new LazyString("");
    public static final LazyString literal141 = new LazyString("");
    public static final LazyString literal142 = new LazyString("");
    public static final LazyString literal143 = new LazyString("");
    public static final LazyString literal144 = new LazyString("");
    public static final LazyString literal145 = new LazyString("");
    public static final LazyString literal146 = new LazyString("");
    public static final LazyString literal147 = new LazyString("");
    public static final LazyString literal148 = new LazyString("");
    public static final LazyString literal149 = new LazyString("");
    public static final LazyString literal150 = new LazyString("");
    public static final LazyString literal151 = new LazyString("");
    public static final LazyString literal152 = new LazyString("");
    public static final LazyString literal153 = new LazyString("");
    public static final LazyString literal154 = new LazyString("");
    public static final LazyString literal155 = new LazyString("");
    public static final LazyString literal156 = new LazyString("");
    public static final LazyString literal157 = new LazyString("");
    public static final LazyString literal158 = new LazyString("");
    public static final LazyString literal159 = new LazyString("");
    public static final LazyString literal160 = new LazyString("");
    public static final LazyString literal161 = new LazyString("");
    public static final LazyString literal162 = new LazyString("");
    public static final LazyString literal163 = new LazyString("");
    public static final LazyString literal164 = new LazyString("");
    public static final LazyString literal165 = new LazyString("");
    public static final LazyString literal166 = new LazyString("");
    public static final LazyString literal167 = new LazyString("");
    public static final LazyString literal168 = new LazyString("");
    public static final LazyString literal169 = new LazyString("");
    public static final LazyString literal170 = new LazyString("");
    public static final LazyString literal171 = new LazyString("");
    public static final LazyString literal172 = new LazyString("");
    public static final LazyString literal173 = new LazyString("");
    public static final LazyString literal174 = new LazyString("");
    public static final LazyString literal175 = new LazyString("");
    public static final LazyString literal176 = new LazyString("");
    public static final LazyString literal177 = new LazyString("");
    public static final LazyString literal178 = new LazyString("");
    public static final LazyString literal179 = new LazyString("");
    public static final LazyString literal180 = new LazyString("");
    public static final LazyString literal181 = new LazyString("");
    public static final LazyString literal182 = new LazyString("");
    public static final LazyString literal183 = new LazyString("");
    public static final LazyString literal184 = new LazyString("");
    public static final LazyString literal185 = new LazyString("");
    public static final LazyString literal186 = new LazyString("");
    public static final LazyString literal187 = new LazyString("");
    public static final LazyString literal188 = new LazyString("");
    public static final LazyString literal189 = new LazyString("");
    public static final LazyString literal190 = new LazyString("");
    public static final LazyString literal191 = new LazyString("");
    public static final LazyString literal192 = new LazyString("");
    public static final LazyString literal193 = new LazyString("");
    public static final LazyString literal194 = new LazyString("");
    public static final LazyString literal195 = new LazyString("");
    public static final LazyString literal196 = new LazyString("");
    public static final LazyString literal197 = new LazyString("");
    public static final LazyString literal198 = new LazyString("");
    public static final LazyString literal199 = new LazyString("");
    public static final LazyString literal200 = new LazyString("");
    public static final LazyString literal201 = new LazyString("");
    public static final LazyString literal202 = new LazyString("");
    public static final LazyString literal203 = new LazyString("");
    public static final LazyString literal204 = new LazyString("");
    public static final LazyString literal205 = new LazyString("");
    public static final LazyString literal206 = new LazyString("");
    public static final LazyString literal207 = new LazyString("");
    public static final LazyString literal208 = new LazyString("");
    public static final LazyString literal209 = new LazyString("");
    public static final LazyString literal210 = new LazyString("");
    public static final LazyString literal211 = new LazyString("");
    public static final LazyString literal212 = new LazyString("");
    public static final LazyString literal213 = new LazyString("");
    public static final LazyString literal214 = new LazyString("");
    public static final LazyString literal215 = new LazyString("");
    public static final LazyString literal216 = new LazyString("");
    public static final LazyString literal217 = new LazyString("");
    public static final LazyString literal218 = new LazyString("");
    public static final LazyString literal219 = new LazyString("");
    public static final LazyString literal220 = new LazyString("");
    public static final LazyString literal221 = new LazyString("");
    public static final LazyString literal222 = new LazyString("");
    public static final LazyString literal223 = new LazyString("");
    public static final LazyString literal224 = new LazyString("");
    public static final LazyString literal225 = new LazyString("");
    public static final LazyString literal226 = new LazyString("");
    public static final LazyString literal227 = new LazyString("");
    public static final LazyString literal228 = new LazyString("");
    public static final LazyString literal229 = new LazyString("");
    public static final LazyString literal230 = new LazyString("");
    public static final LazyString literal231 = new LazyString("");
    public static final LazyString literal232 = new LazyString("");
    public static final LazyString literal233 = new LazyString("");
    public static final LazyString literal234 = new LazyString("");
    public static final LazyString literal235 = new LazyString("");
    public static final LazyString literal236 = new LazyString("");
    public static final LazyString literal237 = new LazyString("");
    public static final LazyString literal238 = new LazyString("");
    public static final LazyString literal239 = new LazyString("");
    public static final LazyString literal240 = new LazyString("");
    public static final LazyString literal241 = new LazyString("");
    public static final LazyString literal242 = new LazyString("");
    public static final LazyString ACTIVE_CHECK_ERROR = new LazyString("");
    public static final LazyString ACTIVE_CHECK_METHOD = new LazyString("");
    public static final LazyString ADD_API_METHOD = new LazyString("");
    public static final LazyString ADD_FIRST_CALLBACK_METHOD = new LazyString("");
    public static final LazyString ADD_SECOND_CALLBACK_METHOD = new LazyString("");
    public static final LazyString API_FIELD = new LazyString("");
    public static final LazyString API_HOLDER_CLASS = new LazyString("");
    public static final LazyString API_PARAMETER_CLASS = new LazyString("");
    public static final LazyString APK_DATA_SCHEME = new LazyString("");
    public static final LazyString AVAILABLE_ERROR = new LazyString("");
    public static final LazyString AVAILABLE_METHOD = new LazyString("");
    public static final LazyString BUILDER_CLASS = new LazyString("");
    public static final LazyString BUILDER_CREATED_LOG = new LazyString("");
    public static final LazyString BUILD_METHOD = new LazyString("");
    public static final LazyString CONNECTED_CHECK_ERROR = new LazyString("");
    public static final LazyString CONNECTED_CHECK_METHOD = new LazyString("");
    public static final LazyString CONNECTIVITY_ACTION = new LazyString("");
    public static final LazyString CONNECTIVITY_SERVICE = new LazyString("");
    public static final LazyString DISPATCH_LOG = new LazyString("");
    public static final LazyString ENTRY_MESSAGE = new LazyString("");
    public static final LazyString FIRST_CALLBACK_INTERFACE = new LazyString("");
    public static final LazyString FIRST_EVENT_SKIPPED = new LazyString("");
    public static final LazyString HANDLER_THREAD_ERROR = new LazyString("");
    public static final LazyString IGNORED_EXTRA = new LazyString("");
    public static final LazyString IGNORED_EXTRA_LOG = new LazyString("");
    public static final LazyString INSTALL_ACTION = new LazyString("");
    public static final LazyString LAST_LOCATION_ERROR = new LazyString("");
    public static final LazyString LAST_LOCATION_METHOD = new LazyString("");
    public static final LazyString LOCATION_API_FIELD = new LazyString("");
    public static final LazyString LOCATION_API_INTERFACE = new LazyString("");
    public static final LazyString LOCATION_PERMISSION = new LazyString("");
    public static final LazyString MAIN_THREAD_WAIT = new LazyString("");
    public static final LazyString NETWORK_LOCATION_PERMISSION = new LazyString("");
    public static final LazyString NEW_RECEIVER_TYPES_LOG = new LazyString("");
    public static final LazyString NO_CONNECTIVITY_MANAGER = new LazyString("");
    public static final LazyString NO_NETWORK_CAPABILITIES = new LazyString("");
    public static final LazyString NO_NETWORK_INFO = new LazyString("");
    public static final LazyString PACKAGE_ERROR_PREFIX = new LazyString("");
    public static final LazyString PACKAGE_FLAG_EXTRA = new LazyString("");
    public static final LazyString PERMISSION_MISSING = new LazyString("");
    public static final LazyString READY_ERROR = new LazyString("");
    public static final LazyString READY_METHOD = new LazyString("");
    public static final LazyString RECEIVER_QUERY = new LazyString("");
    public static final LazyString REGISTER_RECEIVERS_ERROR = new LazyString("");
    public static final LazyString REGISTER_RECEIVERS_LOG = new LazyString("");
    public static final LazyString REQUEST_UPDATES_FAILED = new LazyString("");
    public static final LazyString SECOND_CALLBACK_INTERFACE = new LazyString("");
    public static final LazyString SECOND_UNINSTALL_ACTION = new LazyString("");
    public static final LazyString SECURE_SETTING_KEY = new LazyString("");
    public static final LazyString UNINSTALL_ACTION = new LazyString("");
    public static final LazyString UNREGISTER_RECEIVERS_LOG = new LazyString("");
    public static final LazyString UPDATE_ACTION = new LazyString("");
    public static final LazyString WAIT_TIMEOUT = new LazyString("");
    public static final LazyString applicationMethodName = new LazyString("");
    public static final LazyString deleteFailed = new LazyString("");
    public static final LazyString extraAbi = new LazyString("");
    public static final LazyString extractFailed = new LazyString("");
    public static final LazyString fallbackAbi = new LazyString("");
    public static final LazyString fifthDependency = new LazyString("");
    public static final LazyString fileDeleteFailed = new LazyString("");
    public static final LazyString firstDependency = new LazyString("");
    public static final LazyString fourthDependency = new LazyString("");
    public static final LazyString libEntryPrefix = new LazyString("");
    public static final LazyString libraryDirName = new LazyString("");
    public static final LazyString logTag = new LazyString("");
    public static final LazyString mainLibrary = new LazyString("");
    public static final LazyString secondDependency = new LazyString("");
    public static final LazyString thirdDependency = new LazyString("");
    public static final LazyString zipReadFailed = new LazyString("");




    // Static map that will be used to cache the decoded strings
    private static ConcurrentHashMap<LazyString, String> decodedCache;

    static {
        decodedCache = new ConcurrentHashMap<LazyString, String>();
    }

    /**
     * Wrapper to decode obfuscated string
     */
    public static final class LazyString {

        private final String encodedText;

        LazyString(String encodedText) {
            this.encodedText = encodedText;
        }

        /*
         * Decode a lazy string.
         *
         * Using static map to cache the result so the decoding will be done only once.
         *
         * @return the decoded string
         */
        private String decode() {
            String decodedStr;

            if (decodedCache.containsKey(this)) {
                return decodedCache.get(this);
            } else {
                // decode the string
                decodedStr = StringDecoder.decodeString(this.encodedText);

                // cache the decoded string
                if (decodedStr != null) {
                    decodedCache.put(this, decodedStr);

                    return decodedStr;
                } else {
                    // the decoder gave no result; fall back to the encoded text
                    decodedCache.put(this, this.encodedText);

                    return this.encodedText;
                }
            }
        }

        public final String getValue() {
            String value;
            if (decodedCache.containsKey(this)) {
                // the decoded string exists in the cache, take its value
                value = decodedCache.get(this);
            } else {
                // decode the string
                value = StringDecoder.decodeString(this.encodedText);
                if (value != null) {
                    // cache the decoded string
                    decodedCache.put(this, value);
                } else {
                    // the decoder gave no result; fall back to the encoded text
                    decodedCache.put(this, this.encodedText);
                    value = this.encodedText;
                }
            }

            if (value != null) {
                return value;
            }

            return "";
        }
    }

}
