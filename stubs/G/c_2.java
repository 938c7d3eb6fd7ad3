// androidx core SharedElementCallback under its minified name: onMapSharedElements hands the names and views to d.
package G;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class c_2 extends SharedElementCallback {
    /** onMapSharedElements */
    public void d(ArrayList names, s.e_2 sharedElements) {
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        ArrayList<String> nameList = new ArrayList<>(names);
        s.e_2<String, View> elements = new s.e_2<>();
        elements.putAll(sharedElements);
        d(nameList, elements);
        names.clear();
        names.addAll(nameList);
        sharedElements.clear();
        sharedElements.putAll(elements);
    }
}
