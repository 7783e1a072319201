package unnamed;

/** The app's own panel: its base URL comes from the panel.url setting, this machine by default. */
public class hostdns {
    public static String panelurl() {
        return System.getProperty("panel.url", "http://localhost:8080/");
    }

    /**
     * The default panel URL ends with a slash, so this path starts without one.
     */
    public static String galdano() {
        return "api/appinfo";
    }
}
