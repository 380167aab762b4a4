/*
 * Acts as a launcher inside Robolectric. It picks an activity from the -Dactivity property or,
 * when that is empty, from the package's launch intent, builds it, and runs two seconds of the
 * main looper. It then prints the visible view tree to standard output and saves a PNG of the
 * decor view to target/ under the activity's simple name.
 */
package jaltezo.catwalksinphone.catinphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host: launches an activity in Robolectric (the manifest's launcher, or the
 * one named by -Dactivity=), lets it settle, prints each shown view's id and text, and writes a
 * picture of the window to target/. Run it with: mvn test -Dtest=AppHost [-Dactivity=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	@Test
	public void start() throws Exception {
		// An empty value selects the launch activity; a class that is not an Activity fails at
		// asSubclass with a ClassCastException.
		String name = System.getProperty("activity", "");
		if (name.isEmpty()) {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			name = launch.getComponent().getClassName();
		}
		Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type).setup().get();
		// Advances the fake clock so work posted with delays of up to two seconds runs before the
		// window is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View root = activity.getWindow().getDecorView();
		System.out.println("Showing " + name);
		print(root, "");
		// Sized from the decor view after layout; native graphics mode lets draw() paint real
		// pixels into it.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File("target", type.getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + file.getAbsolutePath());
	}

	/**
	 * Depth first: prints a visible view's class, its id entry name and, for TextView and its
	 * subclasses, the quoted text, then its children indented two more spaces; a view that is not
	 * VISIBLE is skipped together with its subtree.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views with NO_ID print no id, which also avoids a resource lookup that has no name to
		// find.
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
