package journeymap.client;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Session;

import journeymap.common.Journeymap;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loaderStartsTheClientAndItIsEnabled() {
        Session.boot();
        assertTrue(JourneymapClient.getInstance().enabled());
        assertNotNull(Journeymap.getInstance());
    }
}
