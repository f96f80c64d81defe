/*
 * Exercises MessagesLocalDataSource on a real DBFlow database under Robolectric, building its
 * messages from Appboy captioned image cards. The single test covers newest-first ordering by
 * creation time and the body taken from the card description. It also checks that a read message
 * keeps its stored row when the same id is saved again. Deletion hides a message from the list
 * while getMessage still returns it with the deleted flag set.
 */
package com.samsung.concierge.inbox.data.datasource.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appboy.models.cards.CaptionedImageCard;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.samsung.concierge.inbox.domain.model.InboxMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesLocalDataSourceTest {

    private MessagesLocalDataSource mDataSource;

    @Before
    public void setUp() {
        // DBFlow must be initialised with the test application before the data source touches a
        // table. openDatabasesOnInit opens the database right away.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .openDatabasesOnInit(true).build());
        mDataSource = new MessagesLocalDataSource();
    }

    /**
     * Builds the card from JSON so that InboxMessage.fromCard maps it as it would a feed card. The
     * created value decides the list order.
     */
    private static InboxMessage message(String id, String title, long created) throws Exception {
        return InboxMessage.fromCard(new CaptionedImageCard(new JSONObject()
                .put("id", id).put("title", title).put("description", "Body of " + title)
                .put("image", "http://127.0.0.1/" + id + ".png").put("created", created)));
    }

    @Test
    public void messagesListNewestFirst_readAndDeletedFlagsPersist_andASavedIdIsNotOverwritten() throws Exception {
        mDataSource.saveMessage(message("a", "Older", 1000));
        mDataSource.saveMessage(message("b", "Newer", 2000));

        // toBlocking().first() blocks for the first emitted list, so the assertions see both saved
        // rows.
        List<InboxMessage> messages = mDataSource.getMessages().toBlocking().first();
        assertEquals(2, messages.size());
        // Created 2000 sorts before created 1000, so Newer comes first.
        assertEquals("Newer", messages.get(0).getTitle());
        assertEquals("Older", messages.get(1).getTitle());
        assertEquals("Body of Older", messages.get(1).getBody());

        mDataSource.maskAsRead("a");
        // Saving id a again with a new title keeps the stored row: the title stays Older and the
        // read flag stays set.
        mDataSource.saveMessage(message("a", "Older again", 1000));
        InboxMessage read = mDataSource.getMessage("a").toBlocking().first();
        assertTrue(read.isViewed());
        assertEquals("Older", read.getTitle());

        // Deleting b removes it from getMessages, but getMessage still finds it with isDeleted
        // true, while a stays undeleted.
        mDataSource.deleteMessage("b");
        messages = mDataSource.getMessages().toBlocking().first();
        assertEquals(1, messages.size());
        assertEquals("a", messages.get(0).getId());
        assertTrue(mDataSource.getMessage("b").toBlocking().first().isDeleted());
        assertFalse(mDataSource.getMessage("a").toBlocking().first().isDeleted());
    }
}
