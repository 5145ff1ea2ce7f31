/*
 * The run (README: `mvn -B -ntp test -Prun`): the host's part that Android would play. Starts the stand-in
 * server, then, under Robolectric, the app as the launcher starts it (the manifest's Application, then the
 * launcher activity), follows each activity it starts, and for each screen prints its class and visible
 * texts and saves a PNG under target/run/. Not part of the app.
 */
package stubrun;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        stubserver.StubServer.start();
        // The host's part: Android would bind Paho's MqttService for the app's MqttAndroidClient (play screen).
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), org.eclipse.paho.android.service.MqttService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class, bind).create().get().onBind(bind));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Intent next = main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        File dir = new File("target/run");
        dir.mkdirs();
        for (int screen = 1; next != null && screen <= 8; screen++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            settle(4000);
            List<String> texts = new ArrayList<>();
            View root = activity.getWindow().getDecorView();
            collect(root, texts);
            System.out.println("[run] screen " + screen + ": " + cls.getName() + " " + texts);
            save(root, new File(dir, screen + "-" + cls.getSimpleName() + ".png"));
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        for (String r : stubserver.StubServer.start().requests) System.out.println("[run] server saw: " + r);
    }

    /** Lets the app's background threads and timers run, running what they post to the main thread. */
    static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void save(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
