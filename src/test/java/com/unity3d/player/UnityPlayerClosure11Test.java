/*
 * Checks what reportSoftInputStr passes on for each input case, reading the calls the player
 * records in received.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class UnityPlayerClosure11Test {
    @Test
    public void softInputReachesThePlayer() {
        UnityPlayer player = new UnityPlayer();
        player.reportSoftInputStr("hello", 0, false);
        assertEquals(Arrays.asList("nativeSetInputString:hello"), player.received);

        player = new UnityPlayer();
        // Type 1 also closes the soft input after setting the text.
        player.reportSoftInputStr("done", 1, false);
        assertEquals(Arrays.asList("nativeSetInputString:done", "nativeSoftInputClosed"), player.received);

        player = new UnityPlayer();
        // Canceled reports only the cancel, without setting the text.
        player.reportSoftInputStr("typed", 0, true);
        assertEquals(Arrays.asList("nativeSoftInputCanceled"), player.received);

        player = new UnityPlayer();
        // A null string reports nothing.
        player.reportSoftInputStr(null, 0, false);
        assertEquals(Collections.emptyList(), player.received);
    }
}
