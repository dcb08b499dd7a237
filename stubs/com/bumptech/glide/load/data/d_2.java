// Stand-in for Glide's DataFetcher.DataCallback (renamed).
package com.bumptech.glide.load.data;

public interface d_2 {
    void l(Object data);

    void f(Exception e);
}
