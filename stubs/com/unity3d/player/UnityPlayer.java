/*
 * Stand-in for the Unity engine's player (an engine, not rebuilt here): it reports the soft
 * keyboard through UnityPlayerClosure11 as the engine does, and records what the native player
 * would receive.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public final List<String> received = new ArrayList<String>();

    abstract class d implements Runnable {
        abstract void a();

        @Override
        public final void run() {
            a();
        }
    }

    static void access$3700(UnityPlayer player) {
        player.received.add("nativeSoftInputCanceled");
    }

    void nativeSetInputString(String text) {
        received.add("nativeSetInputString:" + text);
    }

    void nativeSoftInputClosed() {
        received.add("nativeSoftInputClosed");
    }

    public void reportSoftInputStr(String text, int state, boolean canceled) {
        new UnityPlayerClosure11(this, canceled, text, state).run();
    }
}
