// Stand-in for com.jarvanmo.exoplayerview.media.SimpleMediaSource (com.jarvanmo:exoplayerview), which no
// registry serves: the address of one video for ExoVideoView.play.
package com.jarvanmo.exoplayerview.media;

public class SimpleMediaSource {
    private final String url;

    public SimpleMediaSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
