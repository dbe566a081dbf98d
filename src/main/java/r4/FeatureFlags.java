package r4;

/** The flag ComposeSupport.isFeatureEnabled reads (its class is absent from the tree): off until set. */
public final class FeatureFlags {
    public static boolean enabled;

    private FeatureFlags() {
    }
}
