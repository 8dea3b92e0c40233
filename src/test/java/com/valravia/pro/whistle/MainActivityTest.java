/*
 * Drives MainActivity under Robolectric and checks tone playback through shadowed MediaPlayers.
 * setUp makes every data source loadable and records each MediaPlayer in the order it is created,
 * so players.get(0) is the first player a test's taps create. Each test clicks buttons and asserts
 * the data source, looping flag and shadow state of each player, covering tone switching, toggling
 * off, destroy and an unreadable resource.
 */
package com.valravia.pro.whistle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valravia.pro.whistle.services.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
    private ActivityController<MainActivity> controller;
    private LinearLayout buttons;

    @Before
    public void setUp() {
        // Every data source reports a 100 ms duration with no preparation delay, so loading any
        // raw tone succeeds unless an exception is registered for it.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The content frame's first child is the layout passed to setContentView, which holds the
        // four tone buttons in order.
        buttons = (LinearLayout) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private DataSource tone(int resId) {
        // Builds the resource URI the player is expected to have loaded for a raw tone id.
        return DataSource.toDataSource("android.resource://com.valravia.pro.whistle/" + resId);
    }

    private State state(int player) {
        return shadowOf(players.get(player)).getState();
    }

    @Test
    public void startShowsTonesAndTapPlaysOrSwitchesTone() {
        assertEquals(4, buttons.getChildCount());
        assertEquals("18 kHz", ((Button) buttons.getChildAt(0)).getText().toString());
        assertEquals("25 kHz", ((Button) buttons.getChildAt(3)).getText().toString());

        buttons.getChildAt(0).performClick();
        assertEquals(tone(R.raw.s18khz), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isLooping());
        assertEquals(State.STARTED, state(0));

        // Picking another tone ends the first player and creates a second one, so the new tone is
        // at index 1.
        buttons.getChildAt(3).performClick();
        assertEquals(State.END, state(0));
        assertEquals(tone(R.raw.s25khz), shadowOf(players.get(1)).getDataSource());
        assertEquals(State.STARTED, state(1));
    }

    @Test
    public void secondTapStopsAndDestroyEndsTone() {
        buttons.getChildAt(1).performClick();
        // A second tap on the same button takes the stop branch, which ends the player and clears
        // isPlaying.
        buttons.getChildAt(1).performClick();
        assertEquals(State.END, state(0));
        assertFalse(SoundPlayer.isPlaying);

        buttons.getChildAt(1).performClick();
        assertEquals(State.STARTED, state(1));
        controller.destroy();
        assertEquals(State.END, state(1));
    }

    @Test
    public void unreadableToneDoesNotCrash() {
        // The registered IOException makes loading this resource fail, so the player stays IDLE
        // and the click must not throw.
        ShadowMediaPlayer.addException(tone(R.raw.s22khz), new IOException("unreadable"));
        buttons.getChildAt(2).performClick();
        assertEquals(State.IDLE, state(0));
    }
}
