package backend;

import org.junit.rules.ExternalResource;

/**
 * Class rule for tests: starts the backend replacement on a free loopback port and points the
 * app's services at it (the "concierge.backend" setting) before the app class starts; stops it
 * after the class.
 */
public class BackendRule extends ExternalResource {

    private BackendServer mServer;

    @Override
    protected void before() {
        mServer = BackendServer.start(0);
        System.setProperty("concierge.backend", mServer.url());
    }

    @Override
    protected void after() {
        mServer.stop();
        System.clearProperty("concierge.backend");
    }

    public String url() {
        return mServer.url();
    }

    public BackendServer server() {
        return mServer;
    }
}
