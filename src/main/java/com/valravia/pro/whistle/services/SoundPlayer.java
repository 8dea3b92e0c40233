/*
 * Plays one of four bundled sound resources on a loop through a new MediaPlayer, with all state
 * kept in static fields. initialize must run first to set the context and the resource list. play
 * then stops any earlier playback, builds a player from an android.resource URI and hands it to
 * prepareAndPlay. prepareAndPlay registers the player in mpSet so that stop can later stop, reset
 * and release every registered player. Errors are printed rather than thrown.
 */
package com.valravia.pro.whistle.services;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.valravia.pro.whistle.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class SoundPlayer {
    private static ArrayList<Integer> soundMap;
    private static Context mContext;
    public static boolean isPlaying;
    /**
     * Holds each player that reached prepare, so stop can release them all; it is emptied after
     * every stop.
     */
    private static HashSet<MediaPlayer> mpSet = new HashSet<MediaPlayer>();
    /**
     * Last id passed to play; stop does not clear it.
     */
    public static int soundPlayingId = 0;

    private static MediaPlayer mp;

    public static void initialize(Context context) {
        mContext = context;

        soundMap = new ArrayList<Integer>();
        soundMap.add(R.raw.s18khz);
        soundMap.add(R.raw.s20khz);
        soundMap.add(R.raw.s22khz);
        soundMap.add(R.raw.s25khz);
    }

    public static void stop() {
        for (MediaPlayer player: mpSet) {
            if (player != null) {
                player.stop();
                player.reset();
                player.release();
            }
        }
        isPlaying = false;
        mpSet.clear();
    }

    private static void prepareAndPlay() throws IOException {
        try{
            mp.prepare();
            // Added only after prepare returns, so stop releases only players that prepared.
            mpSet.add(mp);
            mp.setLooping(true);
            mp.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void play(int soundId) {
        soundPlayingId = soundId;
        if (mp != null) {
            try {
                stop();
                // Dropping the reference after stop has released the player keeps it from being
                // used again.
                mp = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        isPlaying = true;
        mp = new MediaPlayer();
        try {
            // soundId is a 1-based index into soundMap
            mp.setDataSource(mContext,
                    Uri.parse("android.resource://" + mContext.getPackageName() + "/" + soundMap.get(soundId-1)));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            prepareAndPlay();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {}
    }

    /**
     * Same teardown as the start of play; stop also sets isPlaying to false.
     */
    public void release() {
        if (mp != null) {
            try {
                stop();
                mp = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
