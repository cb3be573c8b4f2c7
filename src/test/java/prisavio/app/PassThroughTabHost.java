package prisavio.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets the framework's own TabHost run, so tab indicators stand in the TabWidget. */
@Implements(TabHost.class)
public class PassThroughTabHost extends ShadowViewGroup {
}
