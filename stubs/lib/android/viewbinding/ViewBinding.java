// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding), which the data
// binding runtime 9.5.0's ViewDataBinding implements but no repository serves: the one method the
// runtime declares, the root view of a binding.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
