/*
 * Holds the options the game gives when it starts the SDK: float-window location, orientation,
 * rate, currency name, debug flag and a from-id. Each is read and written through plain accessors
 * with no checks.
 */
package cn.draritro.commonsdk.entry;

/** How the game starts the SDK: orientation, float-window corner, rate and currency name. */
public class CommonSdkInitInfo {

    private int location;
    private boolean landScape;
    private int rate;
    private String productName;
    private boolean debug;
    /**
     * Starts at -1 rather than Java's default 0; only getFromId3k reads it, and no method of this
     * class changes it.
     */
    private int fromId3k = -1;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public int getFromId3k() {
        return fromId3k;
    }
}
