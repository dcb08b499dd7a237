// Stand-in for Glide's ModelLoader.LoadData.
package model;

public final class LoadRequest {
    public com.bumptech.glide.load.data.e_2 fetcher;
    public keys.Key sourceKey;
}
