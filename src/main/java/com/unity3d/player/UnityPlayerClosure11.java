/*
 * Hands a soft-keyboard result to the player: a cancel or the typed text, then a close notice when
 * state is 1.
 */
package com.unity3d.player;

final class UnityPlayerClosure11 extends UnityPlayer.d {
   final UnityPlayer owner;
   final boolean canceled;
   final String text;
   final int state;

   UnityPlayerClosure11(UnityPlayer player, boolean canceled, String text, int state) {
      // The base type is an inner class of the player, so it must be bound to this instance.
      player.super();
      this.owner = player;
      this.canceled = canceled;
      this.text = text;
      this.state = state;
   }

   @Override
   public final void a() {
      if(this.canceled) {
         UnityPlayer.access$3700(this.owner);
      } else if(this.text != null) {
         this.owner.nativeSetInputString(this.text);
      }

      // Checked apart from the branch above, so a cancel or null text still reports the close.
      if(this.state == 1) {
         this.owner.nativeSoftInputClosed();
      }

   }
}
