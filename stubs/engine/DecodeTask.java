// Stand-in for Glide's DecodeJob; image loading is not rebuilt.
package engine;

public abstract class DecodeTask implements Runnable {
    public int runReason;
    public LoadJob job;

    public abstract void onFetchFailed(keys.Key key, Exception e, com.bumptech.glide.load.data.e_2 fetcher, Object source);

    public abstract void onFetchReady(keys.Key key, Object data, com.bumptech.glide.load.data.e_2 fetcher, Object source, keys.Key original);
}
