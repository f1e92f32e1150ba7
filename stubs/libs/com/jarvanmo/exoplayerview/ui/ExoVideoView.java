// Stand-in for com.jarvanmo.exoplayerview.ui.ExoVideoView (com.jarvanmo:exoplayerview), which no registry
// serves. A frame holding an ExoPlayer 2.14.2 PlayerView and a loading spinner (id exo_player_loading);
// play() makes the SimpleExoPlayer on first use and loads the given address into it.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.valsavel.mobile.socialshare.R;

public class ExoVideoView extends FrameLayout {
    private final PlayerView playerView;
    private final ProgressBar loading;
    private SimpleExoPlayer player;
    private boolean playOnResume;

    private final Player.Listener loadingListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            loading.setVisibility(state == Player.STATE_BUFFERING ? VISIBLE : GONE);
        }
    };

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(context);
        loading.setId(R.id.exo_player_loading);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void play(SimpleMediaSource mediaSource) {
        play(mediaSource, true);
    }

    public void play(SimpleMediaSource mediaSource, boolean playWhenReady) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.addListener(loadingListener);
            playerView.setPlayer(player);
        }
        player.setMediaItem(MediaItem.fromUri(mediaSource.getUrl()));
        player.prepare();
        player.setPlayWhenReady(playWhenReady);
    }

    /** Stops playback; resume() starts it again only if it was playing here. */
    public void pause() {
        if (player != null) {
            playOnResume = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        if (player != null && playOnResume) {
            player.setPlayWhenReady(true);
        }
        playOnResume = false;
    }

    public void releasePlayer() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    /** Shows or hides one of this view's widgets by its id; an id it does not hold is ignored. */
    public void changeWidgetVisibility(int id, int visibility) {
        View widget = findViewById(id);
        if (widget != null) {
            widget.setVisibility(visibility);
        }
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public View getVideoSurfaceView() {
        return playerView.getVideoSurfaceView();
    }
}
