package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's resources, made by aapt, load through its context on Robolectric. The plain
 * Application stands in for the manifest's BaseApplication, which this test does not need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void stringLayoutAndDrawableLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Smart Home", context.getString(R.string.app_name));
        assertEquals("3 devices", context.getString(R.string.device_count_x, 3));

        View row = LayoutInflater.from(context).inflate(R.layout.item_add_device_title, null);
        TextView title = row.findViewById(R.id.tv_device_list_title);
        assertNotNull(title);
        assertNotNull(row.findViewById(R.id.tv));

        assertNotNull(context.getDrawable(R.drawable.device_light));
    }
}
