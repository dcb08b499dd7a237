// Stand-in for Flutter's FlutterActivity: makes the engine, registers the generated plugins by name, shows an empty Flutter view.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    public static final int VIEW_ID = View.generateViewId();

    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(getApplicationContext());
        // A plain View with a generated id is shown instead of Flutter's FlutterView, and no Dart
        // code is run.
        View view = new View(this);
        view.setId(VIEW_ID);
        setContentView(view);
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                .getMethod("registerWith", FlutterEngine.class).invoke(null, engine);
        } catch (ReflectiveOperationException e) {
            Log.e("FlutterActivity", "Plugins not registered", e);
        }
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }
}
