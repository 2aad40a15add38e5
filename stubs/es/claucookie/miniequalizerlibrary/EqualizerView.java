package es.claucookie.miniequalizerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import unnamed.ResourceIds;

/**
 * Stand-in for the mini equalizer library's view: it inflates the equalizer layout, finds its
 * three bars by their ids, and lets them rise and fall from a() until b().
 */
public class EqualizerView extends FrameLayout {

    private final View[] bars;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(ResourceIds.ViewIds.view_equalizer, this, true);
        bars = new View[] {findViewById(ResourceIds.BarIds.music_bar1),
                findViewById(ResourceIds.BarIds.music_bar2), findViewById(ResourceIds.BarIds.music_bar3)};
    }

    /** Starts the bars, each at its own pace. */
    public void a() {
        for (int i = 0; i < bars.length; i++) {
            ScaleAnimation animation = new ScaleAnimation(1f, 1f, 0.2f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
            animation.setDuration(300 + 120 * i);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            bars[i].startAnimation(animation);
        }
    }

    /** Stops the bars. */
    public void b() {
        for (View bar : bars) {
            bar.clearAnimation();
        }
    }
}
