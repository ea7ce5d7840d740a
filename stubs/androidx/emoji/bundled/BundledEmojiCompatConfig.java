// Stand-in for androidx.emoji's BundledEmojiCompatConfig, which no registry serves: it bundles no
// emoji font; EmojiCompat's stand-in only needs it to be passed to init().
package androidx.emoji.bundled;

import android.content.Context;

public class BundledEmojiCompatConfig {
    /**
     * Loads no emoji font, unlike the library's config.
     */
    public BundledEmojiCompatConfig(Context context) {
    }
}
