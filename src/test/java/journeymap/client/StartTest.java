/*
 * Checks that booting the game through the test helper starts the client, which reports itself
 * enabled, and creates the common core singleton.
 */
package journeymap.client;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.TestGame;

import journeymap.common.Journeymap;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loaderStartsTheClientAndItIsEnabled() {
        TestGame.game();
        assertTrue(JourneymapClient.getInstance().enabled());
        assertNotNull(Journeymap.getInstance());
    }
}
