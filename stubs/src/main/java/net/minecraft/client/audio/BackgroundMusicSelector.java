// Stand-in for Minecraft.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class BackgroundMusicSelector {
    public final SoundEvent sound;
    public final int minDelay, maxDelay;

    /**
     * replaceCurrentMusic is dropped here, while Minecraft keeps it.
     */
    public BackgroundMusicSelector(SoundEvent sound, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        this.sound = sound;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
    }
}
