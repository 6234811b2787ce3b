/*
 * Each instance owns one JZMediaSystem made for the same Jzvd. It forwards playback control,
 * position and duration queries, volume, speed and surface events to it unchanged, and returns its
 * results as they are. Playback behaviour is therefore that engine's, while the players can still
 * name this class.
 */
package com.callavel.shlingzhang.Tools;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine named by the players (JzvdStd.setUp(.., JZMediaAliyun.class)). It hands every call
 * on to the player's own MediaPlayer engine, JZMediaSystem.
 */
public class JZMediaAliyun extends JZMediaInterface {

    /**
     * Fixed for the wrapper's life: release() goes to this engine and does not replace it.
     */
    private final JZMediaSystem media;

    public JZMediaAliyun(Jzvd jzvd) {
        super(jzvd);
        // The inner engine gets the same jzvd, so its state changes are reported to the same
        // player that drives this wrapper.
        media = new JZMediaSystem(jzvd);
    }

    @Override
    public void start() {
        media.start();
    }

    @Override
    public void prepare() {
        media.prepare();
    }

    @Override
    public void pause() {
        media.pause();
    }

    @Override
    public boolean isPlaying() {
        return media.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        media.seekTo(time);
    }

    @Override
    public void release() {
        media.release();
    }

    @Override
    public long getCurrentPosition() {
        return media.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return media.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        media.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        media.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        media.setSurface(surface);
    }

    /**
     * The surface texture events the player delivers to its engine arrive here, and the inner
     * engine needs them to attach its output.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        media.onSurfaceTextureAvailable(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        media.onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The result is returned unchanged, because a SurfaceTextureListener's return tells the
        // TextureView whether it may release the texture itself.
        return media.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        media.onSurfaceTextureUpdated(surface);
    }
}
