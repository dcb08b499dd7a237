// Stand-in for the camera plugin's profile factory.
package config;

import android.app.Application;
import model.CameraProfile;

public interface ConfigFactory {
    CameraProfile create(Application application, int index);
}
