package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public enum MlFeatureType {
    /** Indicates that face detection feature is used. */
    FACE_DETECTION,
    /** Indicates that smart reply is used. */
    SMART_REPLY,
    /** Indicates that translate is used. */
    @KeepForSdk
    TRANSLATE,
    /** Indicates that entity extraction is used. */
    @KeepForSdk
    ENTITY_EXTRACTION,
    /** Indicates that toxicity detection is used. */
    @KeepForSdk
    TOXICITY_DETECTION,
    /** Indicates that image captioning is used. */
    @KeepForSdk
    IMAGE_CAPTIONING;

}
