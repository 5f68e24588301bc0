package unnamed;

/**
 * The kind of build the app is: a production (store) build, a certified build (the bank's
 * acceptance), or a development build. This build has no signed release variant, so it is a
 * development build unless created with another type.
 */
public final class AppBuildInfo {
    public static final String DEVELOPMENT = "development";
    public static final String CERTIFIED = "certified";
    public static final String PRODUCTION = "production";

    private final String buildType;

    public AppBuildInfo() {
        this(DEVELOPMENT);
    }

    public AppBuildInfo(String buildType) {
        this.buildType = buildType;
    }

    public boolean isProduction() {
        return PRODUCTION.equals(buildType);
    }

    public boolean isCertified() {
        return CERTIFIED.equals(buildType);
    }

    /** A build handed out of the development team: certified or production. */
    public boolean isRelease() {
        return isProduction() || isCertified();
    }

    /** The features kept for tests (digital card display, secret code) are open outside production. */
    public boolean isBuildAllowed() {
        return !isProduction();
    }
}
