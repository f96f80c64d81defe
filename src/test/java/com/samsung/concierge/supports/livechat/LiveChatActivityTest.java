/*
 * Runs LiveChatActivity under Robolectric against a locally started backend, with a user who is
 * signed in and whose details were saved before each test. Each test builds the activity from the
 * same start URL and then reads the shadows of its two web views. The local view loads the bundled
 * start page and exposes the "apkApi" bridge. The agent view receives the chat page, with the
 * user's details in the request headers. The tests cover a bridge call opening the agent page, a
 * no-agent answer handed back to the start page, and editing the information panel.
 */
package com.samsung.concierge.supports.livechat;

import static com.samsung.concierge.supports.SupportsScreens.saveYourInformation;
import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import backend.BackendServer;

/**
 * Live chat as the hub opens it: the start page is the app's asset, and the problem the page hands
 * to the app's bridge opens the agent's chat page from the server with the user's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class LiveChatActivityTest {

    /**
     * Each test gets its own server: setUp creates it and tearDown stops it.
     */
    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        // Must come first: signing in and saving the user's information both go through this
        // server.
        mServer = startBackend();
        // The first test expects the "SGP" chosen here to reach the agent page's path as "/sg".
        signIn(mServer, "SGP");
        saveYourInformation(mServer);
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's startBackend begin from a fresh server.
        mServer.stop();
    }

    @Test
    public void problemFromTheStartPageOpensTheAgentsChatWithTheUsersDetails() {
        // The first test expects the agent page under mServer.url() with this URL's
        // "/customer_mys" path, not under this URL's host.
        LiveChatActivity chat = Robolectric.buildActivity(LiveChatActivity.class,
                LiveChatActivity.newIntent(RuntimeEnvironment.getApplication(),
                        "https://livechat.support.example/customer_mys/")).setup().get();
        ShadowWebView local = shadowOf((WebView) chat.findViewById(R.id.live_chat_web_view));
        ShadowWebView agent = shadowOf((WebView) chat.findViewById(R.id.live_chat_agent_web_view));
        // Before any chat starts, the local view holds only the packaged asset page.
        assertEquals("file:///android_asset/livechat/livechat-android.html", local.getLastLoadedUrl());

        // What the page's "Start chat" button calls.
        ((LiveChatJsInterface) local.getJavascriptInterface("apkApi")).startChat("My battery drains fast");
        // The agent page loads after the bridge call returns, so a check made straight away could
        // still see null.
        waitUntil(() -> agent.getLastLoadedUrl() != null);

        // Lower-casing the loaded URL first means an upper-case country segment such as "/SG" also
        // passes.
        assertEquals(mServer.url() + "/customer_mys/sg", agent.getLastLoadedUrl().toLowerCase());
        // The user's details travel as extra headers of that load, not in the URL's query.
        Map<String, String> headers = agent.getLastAdditionalHttpHeaders();
        assertEquals("My battery drains fast", headers.get("X-ProblemDescription"));
        assertEquals("Alex", headers.get("X-Firstname"));
        assertEquals("356789012345678", headers.get("X-IMEI"));
    }

    /** The agent page answers no agent (Code -100) in a query that also holds a bare flag. */
    @Test
    public void noAgentAnswerBesideAFlagInTheQueryKeepsTheStartPage() {
        LiveChatActivity chat = Robolectric.buildActivity(LiveChatActivity.class,
                LiveChatActivity.newIntent(RuntimeEnvironment.getApplication(),
                        "https://livechat.support.example/customer_mys/")).setup().get();
        WebView agent = (WebView) chat.findViewById(R.id.live_chat_agent_web_view);
        // Calling the agent view's client directly stands in for a finished page load. In
        // "embedded&Code=-100", "embedded" has no "=", so reading the code must cope with a key
        // that has no value.
        shadowOf(agent).getWebViewClient().onPageFinished(agent,
                "https://livechat.support.example/customer_mys/sg?embedded&Code=-100");

        // The activity passes the no-agent answer back by loading a javascript: URL into the local
        // view.
        assertEquals("javascript:webviewApi.notifyNoAgent();",
                shadowOf((WebView) chat.findViewById(R.id.live_chat_web_view)).getLastLoadedUrl());
    }

    @Test
    public void editOnYourInformationOpensTheFormAndSaveUpdatesThePanel() {
        LiveChatActivity chat = Robolectric.buildActivity(LiveChatActivity.class,
                LiveChatActivity.newIntent(RuntimeEnvironment.getApplication(),
                        "https://livechat.support.example/customer_mys/")).setup().get();
        // The form opens after a turn of the main looper, so its first-name field is awaited
        // before it is typed into.
        chat.findViewById(R.id.your_info_edit).performClick();
        waitUntil(() -> chat.findViewById(R.id.editText_first_name) != null);
        ((EditText) chat.findViewById(R.id.phone)).setText("98765432");
        chat.findViewById(R.id.btn_save).performClick();

        // Saving closes the form, which removes its fields, and the panel then shows the new
        // number.
        assertNull(chat.findViewById(R.id.editText_first_name));
        assertEquals("98765432", ((TextView) chat.findViewById(R.id.your_info_mobile)).getText().toString());
    }
}
