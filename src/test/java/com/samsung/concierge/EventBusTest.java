/*
 * Checks the two kinds of EventBus: one that replays the latest posted event to a new subscriber,
 * and one that delivers only events posted after subscribing, filtered by the asked type.
 */
package com.samsung.concierge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBusTest {

    @Test
    public void busWithLatestReplaysLastEventToLateSubscriber() {
        EventBus<Object> bus = EventBus.createWithLatest();
        bus.post("first");
        bus.post("second");

        List<String> seen = new ArrayList<>();
        bus.observeEvents(String.class).subscribe(seen::add);
        bus.post("third");

        // Two items: "second" replaced "first" as the latest before the subscription, so only it
        // is replayed, then "third" arrives live.
        assertEquals(2, seen.size());
        assertEquals("second", seen.get(0));
        assertEquals("third", seen.get(1));
    }

    @Test
    public void simpleBusDeliversOnlyLaterEventsOfTheAskedType() {
        EventBus<Object> bus = EventBus.createSimple();
        bus.post("before");
        // No subscriber exists yet, so hasObervables is false and "before" reaches nobody.
        assertTrue(!bus.hasObervables());

        List<String> seen = new ArrayList<>();
        bus.observeEvents(String.class).subscribe(seen::add);
        assertTrue(bus.hasObervables());
        // The Integer 42 does not match String.class and is dropped, leaving only "after" in the
        // list.
        bus.post(42);
        bus.post("after");

        assertEquals(1, seen.size());
        assertEquals("after", seen.get(0));
    }
}
