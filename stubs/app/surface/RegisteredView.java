// Stand-in for a registered view of the merged library code.
package app.surface;

import androidx.lifecycle.a0_2;

public interface RegisteredView {
    Object getKey();

    a0_2 getLiveData();
}
