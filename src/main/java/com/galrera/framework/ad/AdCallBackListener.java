package com.galrera.framework.ad;

/**
 * What the ad helpers report to the host app. Each helper says in its own code which outcome
 * goes to which method; the String is a short message for the log or the screen.
 */
public interface AdCallBackListener {

    /** Bad input, a failed load or a failed playback. */
    void error(String msg);

    /** A failed render or show, or a skip where the helper counts it as one. */
    void fail(String msg);

    void success(String msg);

    void close(String msg);

    /** The ad did not arrive in time (splash ads). */
    void onTimeout(String msg);
}
