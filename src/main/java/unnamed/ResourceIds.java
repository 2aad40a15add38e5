package unnamed;

public final class ResourceIds {

    /**
     * <p>Contains the identifiers for each bar of the music equalizer.</p>
     */
    public static final class BarIds {
        public static final int music_bar1 = 2131230841;

        public static final int music_bar2 = 2131230842;

        public static final int music_bar3 = 2131230843;
    }

    /**
     * <p>Attributes of the equalizer view and their indexes in it.</p>
     */
    public static final class Styleable {
        public static final int EqualizerView_animDuration = 0;
        public static final int EqualizerView_foregroundColor = 1;
        public static final int[] EqualizerView = {0x7f03002c, 0x7f0300a8};
    }

    public static final class ViewIds {
        public static final int view_equalizer = 2131361862;
    }
}
