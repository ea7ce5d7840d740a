// Stand-in for androidx.emoji's EmojiCompat, which no registry serves: it holds only the members
// the app calls, and process() hands the text back unchanged for the platform font to draw.
package androidx.emoji.text;

import androidx.emoji.bundled.BundledEmojiCompatConfig;

public class EmojiCompat {
    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    /**
     * The config is ignored. The library loads its font from it.
     */
    public static EmojiCompat init(BundledEmojiCompatConfig config) {
        if (instance == null) {
            instance = new EmojiCompat();
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public CharSequence process(CharSequence text) {
        return text;
    }
}
