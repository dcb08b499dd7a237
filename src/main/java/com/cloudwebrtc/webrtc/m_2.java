package com.cloudwebrtc.webrtc;

import core.PipController;

/** Argument-less tasks by id: 9 = the host window got focus back, so re-arm picture-in-picture; 10 = nothing. */
public final class m_2 implements Runnable {
    public final int id;

    public m_2(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 9) PipController.refresh();
    }
}
