package list.italian;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
