package app.response;

/**
 * What every API request is built from: the region and locale that fill the path, the brand code
 * (country) that picks brand-specific endpoints, and the device sent as a query value.
 */
public abstract class RequestContext {

    public abstract String getRegion();

    public abstract String getLocale();

    public abstract String getCountry();

    public abstract String getDevice();

    public final String region() {
        return getRegion();
    }

    public final String device() {
        return getDevice();
    }
}
