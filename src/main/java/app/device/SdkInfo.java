package app.device;

/**
 * Name and version of the SDK product, as sent in request headers.
 */
public final class SdkInfo {
    public final String product;
    public final String version;

    public SdkInfo(String product, String version) {
        this.product = product;
        this.version = version;
    }
}
