package com.unity3d.player;

final class UnityPlayerClosure11 extends UnityPlayer.d {
   final UnityPlayer owner;
   final boolean show;
   final String text;
   final int state;

   UnityPlayerClosure11(UnityPlayer player, boolean show, String text, int state) {
      player.super();
      this.owner = player;
      this.show = show;
      this.text = text;
      this.state = state;
   }

   @Override
   public final void a() {
      if(this.show) {
         UnityPlayer.access$3700(this.owner);
      } else if(this.text != null) {
         this.owner.nativeSetInputString(this.text);
      }

      if(this.state == 1) {
         this.owner.nativeSoftInputClosed();
      }

   }
}
