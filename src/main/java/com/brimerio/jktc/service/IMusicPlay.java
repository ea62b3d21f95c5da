/*
 * Playback controls for a bound music service: start from the beginning, pause, resume and stop.
 */
package com.brimerio.jktc.service;

public interface IMusicPlay {
    void playMusic();
    void pausedPlay();

    void continuePlay();

    void stopPlay();

}
