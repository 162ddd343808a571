// Stand-in for the device's Toast under Robolectric, the Android host here (not the app's code).
// A device gives a text toast a view, which apps that target 29 or lower read through getView(),
// and takes null text; Robolectric's own shadow does neither. Registered in robolectric.properties.
package shadows;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class ShadowDeviceToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setText(text == null ? "" : text);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
