/*
 * Shows one button per ultrasonic tone and toggles playback through the static SoundPlayer:
 * tapping the tone already playing stops it, and any other tap starts that tone. SoundPlayer is
 * initialized before the buttons exist, and playback is released on destroy.
 */
package com.valravia.pro.whistle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valravia.pro.whistle.services.SoundPlayer;

public class MainActivity extends Activity {
    private SoundPlayer soundPlayer = new SoundPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundPlayer.initialize(this);

        String[] tones = {"18 kHz", "20 kHz", "22 kHz", "25 kHz"};
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < tones.length; i++) {
            // Ids are 1-based: button 0, "18 kHz", plays id 1, and "25 kHz" plays id 4. The final
            // copy gives each listener its own id.
            final int id = i + 1;
            Button button = new Button(this);
            button.setText(tones[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SoundPlayer.isPlaying && SoundPlayer.soundPlayingId == id) {
                        SoundPlayer.stop();
                    } else {
                        SoundPlayer.play(id);
                    }
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        soundPlayer.release();
        super.onDestroy();
    }
}
