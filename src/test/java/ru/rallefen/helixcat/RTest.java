/*
 * Robolectric tests check that each resource id generated in R maps back to a resource with the
 * same type and name, and that the package's launcher intent opens a full-screen activity. That
 * activity must carry the app name as its title and the app icon.
 */
package ru.rallefen.helixcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.WindowManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources resources = app.getResources();
    for (Class<?> type : R.class.getClasses()) {
      // R.styleable holds int arrays and attribute indexes rather than resource ids, so reading or
      // looking them up as ids would fail.
      if (type == R.styleable.class) continue;
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void launcherStartsFullScreenActivity() {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull(intent);
    // setup() takes the activity through create, start and resume, so its title and window flags
    // are applied before the checks.
    Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
    assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
    // A nonzero bitwise AND means the full-screen bit is set among the window flags.
    assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    assertEquals(R.drawable.app_icon, activity.getApplicationInfo().icon);
  }
}
