package zhy.iot;

/**
 * The build's settings that the code reads: DEBUG is false, as in a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
